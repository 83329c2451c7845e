/*
 * Sends an order cancellation built from the saved user's token and the four given strings, then
 * tells the view it succeeded. The token is read without a saved-user check, so callers are
 * expected to invoke this only while a user is saved. Codes 2 or 3 from the server are passed to
 * the view as a token error.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.ServerCancelApi;
import com.bm.ybk.user.view.interfaces.ServerCancelView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class ServerCancelParsenter extends BasePresenter<ServerCancelView> {
    private ServerCancelApi api;
    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(ServerCancelApi.class);

    }
    public void requestCancelOrder(String orderNumber, String content, String yuyueNumber,String doctor){
        view.showLoading();
        api.cancelOrder(UserHelper.getSavedUser().token,orderNumber,content,yuyueNumber,doctor)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData response) {
                        view.success();
                    }
                    @Override
                    public boolean operationError(BaseData response, int code, String msg) {
                        // Every other error code falls through to the shared subscriber's handling
                        // with no extra view call.
                        if (code == 2 || code == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
