package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * One callback for each form check (old, new or confirm field empty, or the passwords not
 * matching), plus submit success and token errors.
 */
public interface ModifyPasswordView extends BaseView {
    void successSubmit();

    void oldPasswordNull();

    void newPasswordNull();

    void trueNewPasswordNull();

    void passwordNotSame();

    void tokenError();
}
