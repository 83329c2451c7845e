/*
 * Three no-argument callbacks for the pay-password screen: validateSuccess, showText and
 * checkSuccess.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface ForgetPayPasswordView extends BaseView {
    void validateSuccess();
    void showText();
    void checkSuccess();
}
