/*
 * Registration callbacks: phone or validation error, validation success, and check success.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface RegisteView extends BaseView {
    void phoneError();
    void validateError();
    void validateSuccess();
    void checkSuccess();
}
