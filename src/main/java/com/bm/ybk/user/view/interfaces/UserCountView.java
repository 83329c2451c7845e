/*
 * Receives UserCountBean results through updatePassword, exist and giveSuccess, a User through
 * successUserInfo, and a data-free tokenError.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.bean.UserCountBean;
import com.corelibs.base.BaseView;

public interface UserCountView extends BaseView {
    void updatePassword(UserCountBean body);

    void exist(UserCountBean body);

    void giveSuccess(UserCountBean body);
    void successUserInfo(User body);

    void tokenError();
}
