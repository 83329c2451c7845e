/*
 * Checks the phone number and password locally, then logs in through AccountApi. On success the
 * returned User is stored by UserHelper and AuthorityContext is told of the login before the view
 * is notified. checkInputs runs first, so invalid input never reaches the network, and api is only
 * available after onViewAttached.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.subscriber.ResponseSubscriber;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.api.AccountApi;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.LoginView;
import com.corelibs.api.ApiFactory;
import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginView> {
    private AccountApi api;

    @Override
    protected void onViewAttached() {
        api = ApiFactory.getFactory().create(AccountApi.class);
    }

    /**
     * 账号登陆
     *
     * @param username 手机号码
     * @param password 密码
     */
    public void login(String username, String password) {
        if (checkInputs(username, password)) {
            view.showLoading();
            // The third argument is the fixed value "custom" on every login.
            api.login(username, password, "custom")
                    .compose(new ResponseTransformer<BaseData<User>>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<User>>(view) {
                        @Override
                        public void success(BaseData<User> baseData) {
                            User user = baseData.data;
                            // The user is saved before loggedIn and loginSuccess run, so code
                            // reacting to either already sees the new user and token.
                            UserHelper.saveUser(user);
                            AuthorityContext.getContext().loggedIn();
                            view.loginSuccess();
                        }
                    });
        }
    }

    /**
     * Checks run in order and stop at the first failure, so at most one error is rendered: phone
     * first, then password. A password that stringIsNull accepts must be 6 to 16 characters
     * inclusive; for example, 5 characters fail, 6 and 16 pass, and 17 fail.
     */
    private boolean checkInputs(String username, String password) {
        if (!ValidationUtil.validatePhone(username)) {
            view.renderPhoneError();
            return false;
        }

        if (stringIsNull(password)) {
            view.renderPasswordError();
            return false;
        } else {
            int length = password.length();
            if (length < 6 || length > 16) {
                view.renderPasswordError();
                return false;
            }
        }

        return true;
    }


}
