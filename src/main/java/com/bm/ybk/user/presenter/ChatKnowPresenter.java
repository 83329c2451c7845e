/*
 * Loads one AboutUsBean record by id and hands it to a ChatKnowView. The API proxy is built when
 * the view attaches, so requestDate can only be called after that, and the request is bound to the
 * presenter's lifecycle through ResponseTransformer.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.api.ChatKnowApi;
import com.bm.ybk.user.model.bean.AboutUsBean;
import com.bm.ybk.user.view.interfaces.ChatKnowView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class ChatKnowPresenter extends BasePresenter<ChatKnowView> {
    private ChatKnowApi api;
    @Override
    protected void onViewAttached() {
        api= ApiFactory.getFactory().create(ChatKnowApi.class);
    }
    /**
     * Shows loading, then fetches by id; on success the unwrapped data field of the response goes
     * to view.success.
     */
    public void requestDate(String id){
        view.showLoading();
        api.requestDate(id)
                .compose(new ResponseTransformer<BaseData<AboutUsBean>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AboutUsBean>>(view) {
                    @Override
                    public void success(BaseData<AboutUsBean> data) {
                        view.success(data.data);
                    }

                    @Override
                    public boolean operationError(BaseData<AboutUsBean> listDataBaseData, int code, String msg) {
                        // Codes 2 and 3 go to view.tokenError, and the method returns false for
                        // every code.
                        if(code==2||code==3){
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
