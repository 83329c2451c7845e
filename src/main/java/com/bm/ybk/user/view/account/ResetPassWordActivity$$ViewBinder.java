/*
 * Binds the password screen's two inputs, their two show-or-hide toggles and the nav bar into the
 * activity's fields. It routes tv_confirm clicks to onClick through a debouncing listener. unbind
 * nulls the five fields; tv_confirm has no field to clear.
 */
package com.bm.ybk.user.view.account;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.common.widget.ShowOrHidePasswordView;
import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class ResetPassWordActivity$$ViewBinder<T extends ResetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.nav_bar, "field 'navBar'");
    view = finder.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd'");
    // castView checks the found view against the field's type, ShowOrHidePasswordView, and fails
    // with this description if it does not match.
    target.ivShowPwd = finder.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.iv_confirm_show_pwd, "field 'ivConfirmShowPwd'");
    target.ivConfirmShowPwd = finder.castView(view, R.id.iv_confirm_show_pwd, "field 'ivConfirmShowPwd'");
    view = finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'");
    target.etConfirmPwd = finder.castView(view, R.id.et_confirm_pwd, "field 'etConfirmPwd'");
    // Only a listener is attached to tv_confirm; the activity never keeps a reference to it.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears references only; the listener on tv_confirm stays on the view.
    target.navBar = null;
    target.ivShowPwd = null;
    target.etPwd = null;
    target.ivConfirmShowPwd = null;
    target.etConfirmPwd = null;
  }
}
