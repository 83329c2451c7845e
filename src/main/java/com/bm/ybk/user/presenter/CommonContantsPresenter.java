/*
 * Manages the saved user's common contacts list for a CommonContantsView. It loads the list,
 * deletes an entry by id, and keeps the view in step with contacts added or updated elsewhere
 * through RxBus events. The event listeners exist only after start is called, and their
 * subscriptions are bound to the presenter lifecycle. The API is created after
 * super.onViewAttached.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.common.subscriber.RxBusSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.CommonContantsApi;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.view.interfaces.CommonContantsView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.rxbus.RxBus;

public class CommonContantsPresenter extends BasePresenter<CommonContantsView> {
    private CommonContantsApi api;
    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        api= ApiFactory.getFactory().create(CommonContantsApi.class);
    }
    /**
     * Each call registers a fresh pair of listeners, so calling start twice makes the view receive
     * every event twice.
     */
    public void start(){
        registerEvent();
    }

    private void registerEvent() {
        // ContantsBean events tagged "add_bean" are passed to view.addContants, and those tagged
        // "updata_bean" go to view.updata.
        RxBus.getDefault().toObservable(ContantsBean.class,"add_bean").compose(bindToLifeCycle()).subscribe(new RxBusSubscriber<ContantsBean>() {
            @Override
            public void receive(ContantsBean data) {
                view.addContants(data);
            }
        });
        RxBus.getDefault().toObservable(ContantsBean.class,"updata_bean").compose(bindToLifeCycle()).subscribe(new RxBusSubscriber<ContantsBean>() {
            @Override
            public void receive(ContantsBean data) {
                view.updata(data);
            }
        });
    }
    public void getContantsList(){
        view.showLoading();
        api.getContantsList(UserHelper.getSavedUser().token)
                .compose(new ResponseTransformer<BaseData<ListData<ContantsBean>>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<ContantsBean>>>(view) {
                    @Override
                    public void success(BaseData<ListData<ContantsBean>> listDataBaseData) {
                        view.getContantsList(listDataBaseData.data.list);
                    }

                    @Override
                    public boolean operationError(BaseData<ListData<ContantsBean>> listDataBaseData, int code, String msg) {
                        // Codes 2 and 3 lead to tokenError, and false is returned for every code.
                        if(code==2||code==3){
                            view.tokenError();
                         }
                        return false;
                    }
                });
    }
    public void deleteContants(long contactsId){
        view.showLoading();
        // On success, loading is hidden before view.deleteContants is called. The callback carries
        // no contact id.
        api.deleteConstants(UserHelper.getSavedUser().token,contactsId)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.hideLoading();
                        view.deleteContants();

                    }


                });
    }
}
