/*
 * Paginated coupon list; each CouponBean batch reaches the screen together with a refresh flag.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.CouponBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface CouponView extends BasePaginationView {
    void getCouponList(boolean refresh, List<CouponBean> data);
}
