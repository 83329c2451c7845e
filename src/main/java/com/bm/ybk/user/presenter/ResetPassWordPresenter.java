/*
 * Validates a phone number and a password pair, then calls AccountApi either to register an
 * account or to reset a password with a verification code. Both public methods run the same
 * checks, phone first, and stop at the first failure after showing its message through passError.
 * A successful register stores the returned user and marks AuthorityContext logged in before
 * calling setPassSuccess; a reset only calls setPassSuccess. The api is created in attachView
 * right after the superclass attaches the view.
 */
package com.bm.ybk.user.presenter;

import android.text.TextUtils;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.AccountApi;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.ResetPassWordView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

//忘记密码
public class ResetPassWordPresenter extends BasePresenter<ResetPassWordView> {
    private AccountApi api;

    @Override
    public void attachView(ResetPassWordView resetPassWordView) {
        super.attachView(resetPassWordView);
        // Created after super.attachView, so the view is in place before any request can start.
        api = ApiFactory.getFactory().create(AccountApi.class);
    }

    public void register(String tel, String code, String pwd, String confirmPwd) {
        // The && short-circuits: with a bad phone, checkPwd never runs and only the phone message
        // is shown.
        if (checkePhone(tel) && checkPwd(pwd, confirmPwd)) {
            view.showLoading();
            // Argument order here is phone, password, code, then the fixed role string custom.
            api.register(tel, pwd, code, "custom")
                    .compose(new ResponseTransformer<BaseData<User>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<User>>(view) {
                        @Override
                        public void success(BaseData<User> userBaseData) {
                            User user = userBaseData.data;
                            // The user is stored before AuthorityContext is marked logged in, and
                            // only then is the view told.
                            UserHelper.saveUser(user);
                            AuthorityContext.getContext().loggedIn();
                            view.setPassSuccess();
                        }

                        @Override
                        public boolean operationError(BaseData<User> userBaseData, int errorCode, String errorMessage) {
                            return false;
                        }
                    });
        }
    }

    public void resetPass(String tel, String code, String pwd, String confirmPwd) {
        if (checkePhone(tel) && checkPwd(pwd, confirmPwd)) {
            view.showLoading();
            api.resetPass(tel, pwd, code)
                    .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData baseData) {
                            view.setPassSuccess();
                        }

                        @Override
                        public boolean operationError(BaseData baseData, int errorCode, String errorMessage) {
                            return false;
                        }
                    });
        }
    }

    private boolean checkePhone(String tel) {
        if (!ValidationUtil.validatePhone(tel)) {
            view.passError("请输入11位数字的手机号码!");
            return false;
        }

        return true;
    }

    /**
     * Checks run in a fixed order: empty password, empty confirmation, length, then equality; each
     * failure shows one message and returns false.
     */
    private boolean checkPwd(String pwd, String confirmPwd) {
        // 验证密码
        if (TextUtils.isEmpty(pwd)) {
            view.passError("请输入密码");
            return false;
        }

        if (TextUtils.isEmpty(confirmPwd)) {
            view.passError("请输入确认密码");
            return false;
        }

        // Both strings must be 6 to 16 characters; a 5-character password fails here even if the
        // confirmation matches it.
        if (pwd.length() > 16 || pwd.length() < 6 || confirmPwd.length() > 16 || confirmPwd.length() < 6) {
            view.passError("密码长度应为6~16位!");
            return false;
        }

        // Equality is checked last, so "abcdef" against "abcdeg" passes the length rule and fails
        // only here.
        if (!pwd.equals(confirmPwd)) {
            view.passError("请输入与密码一致的确认密码");
            return false;
        }

        return true;
    }
}
