/*
 * Callbacks that report bespeakSuccess, or an error with its message.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface CompanyEntranceView extends BaseView {
    void bespeakSuccess();
    void error(String msg);
}
