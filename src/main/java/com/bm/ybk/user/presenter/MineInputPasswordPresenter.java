/*
 * Sends the saved user's current password for checking and, separately, a new password, through
 * MineInputPasswordApi; each call reports success to its own view callback. Both read the token
 * from UserHelper's saved user without a null check, so a user must be saved. Both route error
 * codes 2 and 3 to view.tokenError. Nothing here forces checkOldPassword to run before
 * updatePassword.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.MineInputPasswordApi;
import com.bm.ybk.user.view.interfaces.MineInputPasswordView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class MineInputPasswordPresenter extends BasePresenter<MineInputPasswordView> {

    private MineInputPasswordApi api;

    @Override
    protected void onViewAttached() {
        // The base implementation runs before the api is created.
        super.onViewAttached();
        api = ApiFactory.getFactory().create(MineInputPasswordApi.class);
    }


    public void checkOldPassword(String password) {
        view.showLoading();
        api.requestOldPassword(UserHelper.getSavedUser().token, password)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.success();
                    }

                    @Override
                    public boolean operationError(BaseData baseData, int errorCode, String message) {
                        // Codes 2 and 3 trigger tokenError; every code, including those two,
                        // returns false.
                        if (errorCode == 2 || errorCode == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }

    public void updatePassword(String password) {
        view.showLoading();
        api.updatePassword(UserHelper.getSavedUser().token, password)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.updatePassword();
                    }

                    @Override
                    public boolean operationError(BaseData baseData, int errorCode, String message) {
                        // The code handling is the same as in checkOldPassword, so both requests
                        // react alike to codes 2 and 3.
                        if (errorCode == 2 || errorCode == 3) {
                            view.tokenError();
                        }
                        return false;
                    }
                });
    }
}
