/*
 * Connects the forgot-pay-password screen's views to its fields and click handler. bind finds each
 * required view by id and casts the nav bar, the phone number text, the code input and the
 * get-code button into fields. Clicks on the get-code button and on the next button both go to the
 * target's single onClick, which tells them apart by view id. unbind nulls the four fields and
 * leaves the listeners on the views.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class ForgetPayPasswordActivity$$ViewBinder<T extends ForgetPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.changepass_phonenum, "field 'changepassPhonenum'");
    target.changepassPhonenum = finder.castView(view, R.id.changepass_phonenum, "field 'changepassPhonenum'");
    view = finder.findRequiredView(source, R.id.changepass_code, "field 'changepassCode'");
    target.changepassCode = finder.castView(view, R.id.changepass_code, "field 'changepassCode'");
    view = finder.findRequiredView(source, R.id.changepass_get_code, "field 'changepassGetCode' and method 'onClick'");
    target.changepassGetCode = finder.castView(view, R.id.changepass_get_code, "field 'changepassGetCode'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The next button has a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.changepass_forget_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.changepassPhonenum = null;
    target.changepassCode = null;
    target.changepassGetCode = null;
  }
}
