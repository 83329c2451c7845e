/*
 * Attaches the navigation bar and the UserCouponListView from UserCouponActivity's layout to its
 * fields, erroring with the field name if either id is missing. Both are nulled on unbind.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.layoutview.UserCouponListView;

public class UserCouponActivity$$ViewBinder<T extends com.bm.ybk.user.view.mine.UserCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.lv_coupon, "field 'mLvCoupon'");
    target.mLvCoupon = finder.castView(view, R.id.lv_coupon, "field 'mLvCoupon'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.mLvCoupon = null;
  }
}
