/*
 * Coupon list presenter with no members of its own; all of its behavior comes from
 * BasePaginationPresenter.
 */
package com.bm.ybk.user.presenter;

import com.bm.ybk.user.view.interfaces.UserCouponView;
import com.corelibs.base.BasePaginationPresenter;

public class UserCouponPreserter extends BasePaginationPresenter<UserCouponView> {
}
