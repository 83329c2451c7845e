/*
 * Connects ModifyPasswordActivity to its inflated layout. bind looks up each required view by id
 * in source and casts it into the matching field of target, then hooks the confirm button to
 * target.toSure. unbind clears the same four view fields so the activity stops holding the views.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description of the field or method it serves, which the finder uses when
   * it reports a missing or wrongly typed view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
    target.etOldPassword = finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_new_repassword, "field 'etNewRepassword'");
    target.etNewRepassword = finder.castView(view, R.id.et_new_repassword, "field 'etNewRepassword'");
    view = finder.findRequiredView(source, R.id.bt_sure, "method 'toSure'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap leads to one toSure
    // call and one password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSure();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etNewRepassword = null;
  }
}
