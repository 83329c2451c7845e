/*
 * One success signal, four data-free signals named for the old, new and repeated password, and
 * tokenError.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface UserRechargeModifyView extends BaseView {
    void success();

    void oldPasswordNotNull();

    void oldNewPasswordNotSame();

    void newPasswrodNotNull();

    void reNewPasswordNotNull();

    void tokenError();
}
