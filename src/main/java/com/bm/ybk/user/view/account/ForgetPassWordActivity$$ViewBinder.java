/*
 * ButterKnife binder for the forgot-password screen. bind looks up each required view by ID,
 * assigns it to the activity field and attaches debounced click listeners that call the activity's
 * onClick. unbind clears the fields but leaves the listeners in place.
 */
package com.bm.ybk.user.view.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class ForgetPassWordActivity$$ViewBinder<T extends ForgetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is missing from the layout, so the layout must contain
    // each bound view.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_validate, "field 'etValidate'");
    target.etValidate = finder.castView(view, R.id.et_validate, "field 'etValidate'");
    view = finder.findRequiredView(source, R.id.tv_get_validate, "field 'tvGetValidate' and method 'onClick'");
    target.tvGetValidate = finder.castView(view, R.id.tv_get_validate, "field 'tvGetValidate'");
    // A debounced listener drops rapid repeat clicks, so a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The "next" button gets only a listener, with no field.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.etPhone = null;
    target.etValidate = null;
    target.tvGetValidate = null;
  }
}
