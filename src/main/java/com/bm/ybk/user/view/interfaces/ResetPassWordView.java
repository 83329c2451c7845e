/*
 * Callbacks for a password error message or a successful reset.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface ResetPassWordView extends BaseView {
    void passError(String msg);
    void setPassSuccess();
}
