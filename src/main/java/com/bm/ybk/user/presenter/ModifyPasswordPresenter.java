/*
 * Validates the old, new and repeated new passwords, then sends the change through
 * ModifyPasswordApi with the saved user's token. checkInput is public and reports problems to the
 * view one at a time, so it can also be used on its own. requestUpdatePassword sends nothing
 * unless checkInput returns true.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.ModifyPasswordApi;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.ModifyPasswordView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordView> {
    private ModifyPasswordApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(ModifyPasswordApi.class);
    }

    public void requestUpdatePassword(String oldPassWd, String newPassWd, String trueNewPassWd) {
        if (checkInput(oldPassWd, newPassWd, trueNewPassWd)) {
            view.showLoading();
            // The arguments go in the order old password, new password, then token. The repeated
            // password is only compared locally and is never sent.
            api.updatePassword(oldPassWd, newPassWd, UserHelper.getSavedUser().token)
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData stringBaseData) {
                            view.successSubmit();
                        }

                        @Override
                        public boolean operationError(BaseData baseData, int errorCode, String message) {
                            // Error codes 2 and 3 go to tokenError; every code returns false.
                            if (errorCode == 2 || errorCode == 3) {
                                view.tokenError();
                            }
                            return false;
                        }
                    });
        }
    }


    /**
     * 修改密码输入校验
     */
    public boolean checkInput(String oldPassWd, String newPassWd, String trueNewPassWd) {
        // Stops at the first failure in this order: the old, new and repeated passwords each
        // through validateStringNotNull, then the match check. For example, if the old and new are
        // filled but the repeat fails, only trueNewPasswordNull is called and passwordNotSame is
        // never reached.
        if (!ValidationUtil.validateStringNotNull(oldPassWd)) {
            view.oldPasswordNull();
            return false;
        }

        if (!ValidationUtil.validateStringNotNull(newPassWd)) {
            view.newPasswordNull();
            return false;
        }
        if (!ValidationUtil.validateStringNotNull(trueNewPassWd)) {
            view.trueNewPasswordNull();
            return false;
        }
        if (!ValidationUtil.validateStringIsSame(newPassWd, trueNewPassWd)) {
            view.passwordNotSame();
            return false;
        }
        return true;
    }
}
