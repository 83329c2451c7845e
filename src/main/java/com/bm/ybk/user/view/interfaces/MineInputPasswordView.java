package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * Callbacks for success, a password update, or a token error.
 */
public interface MineInputPasswordView extends BaseView {
    void success();
    void updatePassword();
    void tokenError();
}
