/*
 * Connects the recharge-for-other screen's views to its fields and wires two tap targets: the next
 * button calls toRecharge and the contact icon calls onClick. A missing id makes findRequiredView
 * fail, with the quoted description naming the field or method. unbind nulls the five fields that
 * bind filled.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class UserRechargeOtherActivity$$ViewBinder<T extends UserRechargeOtherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_rephone, "field 'mEtRephone'");
    target.mEtRephone = finder.castView(view, R.id.et_rephone, "field 'mEtRephone'");
    view = finder.findRequiredView(source, R.id.et_count, "field 'mEtCount'");
    target.mEtCount = finder.castView(view, R.id.et_count, "field 'mEtCount'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'toRecharge'");
    target.mBtNext = finder.castView(view, R.id.bt_next, "field 'mBtNext'");
    // The debouncing listener turns a burst of quick taps into one toRecharge call, so a single
    // press starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toRecharge();
      }
    });
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // The contact icon is looked up only to attach its click. No field holds it, which is why
    // unbind has nothing of its own to clear.
    view = finder.findRequiredView(source, R.id.iv_openConnect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mEtRephone = null;
    target.mEtCount = null;
    target.mBtNext = null;
    target.nav = null;
  }
}
