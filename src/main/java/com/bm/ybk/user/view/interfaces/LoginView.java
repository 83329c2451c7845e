package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * Login callbacks for a phone error, a password error or success, none of which take arguments.
 */
public interface LoginView extends BaseView {
    void renderPhoneError();
    void renderPasswordError();
    void loginSuccess();
}
