/*
 * Callbacks for the user's own page: a User profile and a CouponBean.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.CouponBean;
import com.bm.ybk.user.model.bean.User;
import com.corelibs.base.BaseView;

public interface MineView extends BaseView {
    void successUserInfo(User userBean);

    void success(CouponBean couponBeen);
}
