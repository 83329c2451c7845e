/*
 * Submits a payment order for a service and loads that service's details, reporting the results to
 * the view. Both requests show loading first, and their error handlers send statuses 2 and 3 to
 * tokenError. submitChatOrder needs a saved user for its token, while requestServerDetailData
 * sends only the service id.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.GiveLoveMoneyApi;
import com.bm.ybk.user.model.bean.ServerDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.view.interfaces.GiveLoveMoneyView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class GiveLoveMoneyPresenter extends BasePresenter<GiveLoveMoneyView> {
    private GiveLoveMoneyApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(GiveLoveMoneyApi.class);
    }

    public void submitChatOrder(int serviceId, String type, String money) {
        view.showLoading();
        // serviceId becomes a string by concatenation, so 42 is sent as "42". The API takes money
        // before type, which is the reverse of this method's parameter order.
        api.sumbitOrder(UserHelper.getSavedUser().token, serviceId + "", money, type)
                .compose(new ResponseTransformer<BaseData<SubmitOrderBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<SubmitOrderBean>>(view) {
                    @Override
                    public void success(BaseData<SubmitOrderBean> baseData) {
                        // The SubmitOrderBean from the response is passed to the view as received.
                        view.success(baseData.data);
                    }

                    @Override
                    public boolean operationError(BaseData listDataBaseData, int status, String message) {
                        // This handler takes a raw BaseData parameter. Only statuses 2 and 3 call
                        // tokenError, and false is returned in every case.
                        if (status == 2 || status == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    /**
     * 获取服务详情信息
     */
    public void requestServerDetailData(long id) {
        view.showLoading();
        // No token is sent with this request, so it does not read the saved user.
        api.getServerDetail(id)
                .compose(new ResponseTransformer<BaseData<ServerDetailBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ServerDetailBean>>(view) {
                    @Override
                    public void success(BaseData<ServerDetailBean> serverDetailBeanBaseData) {
                        view.renderServerDetail(serverDetailBeanBaseData.data);
                    }

                    @Override
                    public boolean operationError(BaseData<ServerDetailBean> serverDetailBeanBaseData, int status, String message) {
                        // Statuses 2 and 3 go to tokenError, and false is returned whatever the
                        // status.
                        if (status == 2 || status == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
