/*
 * Binds the nav bar and coupon list of a CouponActivity from the source, throwing if either id is
 * absent. It clears both fields on unbind so the activity stops referencing those views.
 */
package com.bm.ybk.user.view.appointment;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.CouponListView;
import com.bm.ybk.user.widget.NavBar;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.nav_bar, "field 'navBar'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
  }

  /**
   * Releases the two references set in bind.
   */
  @Override public void unbind(T target) {
    target.navBar = null;
    target.lvContent = null;
  }
}
