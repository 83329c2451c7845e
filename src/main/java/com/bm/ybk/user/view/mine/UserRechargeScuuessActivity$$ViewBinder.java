/*
 * Binds the title bar and the two text views of UserRechargeScuuessActivity and makes the bt_sure
 * button call back() through a debouncing listener. The button is not stored in any field, so
 * unbind only clears nav, tvMoney and tvNotice.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class UserRechargeScuuessActivity$$ViewBinder<T extends UserRechargeScuuessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    // The description names only the method because no field holds bt_sure; if the id is missing
    // from the layout, bind fails with this text.
    view = finder.findRequiredView(source, R.id.bt_sure, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvMoney = null;
    target.tvNotice = null;
  }
}
