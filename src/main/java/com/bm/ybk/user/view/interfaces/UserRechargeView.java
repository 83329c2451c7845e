/*
 * Data-free signals for moneyNull, the two phoneValidation cases, twoPhoneNotSame, success and
 * tokenError; only checkSuccess carries data, an AboutUsBean.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.AboutUsBean;
import com.corelibs.base.BaseView;

public interface UserRechargeView extends BaseView {
    void moneyNull();

    void phoneValidationNull();
    void phoneValidationMiss();

    void twoPhoneNotSame();

    void checkSuccess(AboutUsBean body);

    void success();
    void tokenError();
}
