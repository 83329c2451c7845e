/*
 * Presenter for the appointment screen that fetches the user's contact list and submits an order.
 * Both calls use the saved user's token, render results through the view and send status 2 or 3 to
 * tokenError.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.AppointmentInfoApi;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.view.interfaces.AppointInfoOutView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class AppointInfoOutPresenter extends BasePresenter<AppointInfoOutView>{

    /**
     * Assigned in onViewAttached, so both request methods depend on the view having been attached.
     */
    private AppointmentInfoApi api;
    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(AppointmentInfoApi.class);
    }

    /**
     * With no saved user, nothing happens: no loading indicator and no request. The view gets the
     * unwrapped list from data.list, not the ListData wrapper.
     */
    public void getContactsListS() {
        if (UserHelper.getSavedUser() != null) {
            view.showLoading();
            api.getContantsList(UserHelper.getSavedUser().token)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<ListData<ContantsBean>>>(view) {
                        @Override
                        public void success(BaseData<ListData<ContantsBean>> contantsData) {
                            view.getContantsList(contantsData.data.list);
                        }

                        @Override
                        public boolean operationError(BaseData<ListData<ContantsBean>> listDataBaseData,int status,
                                                      String msg) {
                            if(status == 3 || status == 2) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }

    /**
     * Unlike getContactsListS, there is no check for a saved user here; the token is read
     * directly. Every argument is sent to sumbitOrder in the same order as it is received.
     */
    public void submitOrder(String contactsId,String projectId,String time,String type,String doctorId,String shopId,
            String remark,String couponId,String recoveryOrAssess,String reportIds){
        view.showLoading();
        api.sumbitOrder(UserHelper.getSavedUser().token,contactsId,projectId,time,
                type,doctorId,shopId,remark,couponId,recoveryOrAssess,reportIds)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<SubmitOrderBean>>(view) {
                    @Override
                    public void success(BaseData<SubmitOrderBean> contantsData) {
                        // Only the SubmitOrderBean payload is passed on, so the view never sees
                        // status or page fields.
                        view.orderSubmitSuccess(contantsData.data);
                    }

                    @Override
                    public boolean operationError(BaseData listDataBaseData,int status,String msg) {
                        if(status == 3 || status == 2) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
