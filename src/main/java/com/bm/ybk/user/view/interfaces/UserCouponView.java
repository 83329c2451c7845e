/*
 * Paginated contract that delivers UserCouponBean pages, each with an isRefresh flag.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.UserCouponBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface UserCouponView extends BasePaginationView {
    void renderCoupon(boolean isRefresh, List<UserCouponBean> coupons);
}
