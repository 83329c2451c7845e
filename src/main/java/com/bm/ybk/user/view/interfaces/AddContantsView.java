/*
 * Callbacks that report success, a failure with its message, or a token error.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface AddContantsView extends BaseView {
    void success();
    void fail(String msg);
    void tokenError();
}
