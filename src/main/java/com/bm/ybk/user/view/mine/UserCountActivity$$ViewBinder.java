/*
 * Attaches UserCountActivity's balance text, recharge text, three buttons and navigation bar to
 * its fields. The recharge, recharge-other and modify-password buttons are routed to their methods
 * through debouncing listeners. Each lookup fails with an error naming the field if the id is
 * missing, and unbind nulls all six fields.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class UserCountActivity$$ViewBinder<T extends com.bm.ybk.user.view.mine.UserCountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    // The same View is used for the lookup, the cast and the listener, so the listener sits on
    // exactly the button stored in mBtRecharge.
    view = finder.findRequiredView(source, R.id.bt_recharge, "field 'mBtRecharge' and method 'toRecharge'");
    target.mBtRecharge = finder.castView(view, R.id.bt_recharge, "field 'mBtRecharge'");
    // Debouncing drops a click arriving right after another debounced click, so a quick double tap
    // sends a single existence check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toRecharge();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_recharge_to, "field 'mBtRechargeTo' and method 'toRechargeOther'");
    target.mBtRechargeTo = finder.castView(view, R.id.bt_recharge_to, "field 'mBtRechargeTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toRechargeOther();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge'");
    target.mTvRecharge = finder.castView(view, R.id.tv_recharge, "field 'mTvRecharge'");
    view = finder.findRequiredView(source, R.id.bt_modify_password, "field 'mBtModifyPassword' and method 'toModifyPassword'");
    target.mBtModifyPassword = finder.castView(view, R.id.bt_modify_password, "field 'mBtModifyPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toModifyPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
  }

  /**
   * Listeners remain on the buttons; only the activity's references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.mTvCount = null;
    target.mBtRecharge = null;
    target.mBtRechargeTo = null;
    target.mTvRecharge = null;
    target.mBtModifyPassword = null;
    target.nav = null;
  }
}
