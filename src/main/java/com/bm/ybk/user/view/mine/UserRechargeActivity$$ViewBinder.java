/*
 * Attaches UserRechargeActivity's phone and amount inputs, confirm button and navigation bar to
 * its fields. Confirm clicks go to toRechargePay through a debouncing listener, so a fast double
 * tap sends one request. Each lookup errors with the field name if the id is missing, and unbind
 * clears the four fields.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class UserRechargeActivity$$ViewBinder<T extends com.bm.ybk.user.view.mine.UserRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'mBtSure' and method 'toRechargePay'");
    target.mBtSure = finder.castView(view, R.id.bt_sure, "field 'mBtSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toRechargePay();
      }
    });
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
  }

  /**
   * The button keeps its listener after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mEtPhone = null;
    target.mEtMoney = null;
    target.mBtSure = null;
    target.nav = null;
  }
}
