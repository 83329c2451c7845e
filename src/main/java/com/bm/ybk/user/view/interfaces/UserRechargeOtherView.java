/*
 * Five data-free signals: success, phoneMiss, phoneNull, rePhoneNull and moneyNull.
 */
package com.bm.ybk.user.view.interfaces;

import com.corelibs.base.BaseView;

public interface UserRechargeOtherView extends BaseView {
    void success();

    void phoneMiss();

    void phoneNull();

    void rePhoneNull();

    void moneyNull();

}
