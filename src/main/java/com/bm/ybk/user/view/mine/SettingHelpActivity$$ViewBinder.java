/*
 * Wires SettingHelpActivity's views to its fields when ButterKnife binds the activity, and clears
 * them on unbind. Each lookup uses findRequiredView, so a layout without nav, et_content or
 * bt_sure fails at bind time rather than leaving a null field.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

public class SettingHelpActivity$$ViewBinder<T extends SettingHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'btSure'");
    target.btSure = finder.castView(view, R.id.bt_sure, "field 'btSure'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on the
    // button calls btSure only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btSure();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.etContent = null;
    target.btSure = null;
  }
}
