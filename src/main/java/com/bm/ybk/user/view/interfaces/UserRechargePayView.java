/*
 * Delivers a UserCountBean through updatePassword and a String through submitSuccess;
 * passwordSuccess and tokenError carry no data.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.UserCountBean;
import com.corelibs.base.BaseView;

public interface UserRechargePayView extends BaseView {
    void updatePassword(UserCountBean body);
    void submitSuccess(String body);
    void passwordSuccess();
    void tokenError();
}
