/*
 * Connects the password screen's views to the activity's fields and sends taps on the confirm
 * button to tureBtn. bind looks up each view by id in the given source and casts it to the field's
 * type. If the layout lacks an id, findRequiredView fails, and the quoted description in its
 * message names the field it was meant for. unbind nulls the same nine fields, so the activity
 * stops holding its views once unbound.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.common.widget.ShowOrHidePasswordView;

public class UserRechargeModifyActivity$$ViewBinder<T extends UserRechargeModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The confirm button is looked up once and serves two purposes: it is cast into mBtSure, and
    // the same view then receives the click listener.
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'mBtSure' and method 'tureBtn'");
    target.mBtSure = finder.castView(view, R.id.bt_sure, "field 'mBtSure'");
    // The debouncing listener ignores taps that come in quick succession, so one press leads to a
    // single tureBtn call rather than several presenter requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tureBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.rl_old_password, "field 'rlOldPassword'");
    target.rlOldPassword = finder.castView(view, R.id.rl_old_password, "field 'rlOldPassword'");
    view = finder.findRequiredView(source, R.id.iv_eye_off1, "field 'ivEyeOff1'");
    target.ivEyeOff1 = finder.castView(view, R.id.iv_eye_off1, "field 'ivEyeOff1'");
    view = finder.findRequiredView(source, R.id.iv_eye_off2, "field 'ivEyeOff2'");
    target.ivEyeOff2 = finder.castView(view, R.id.iv_eye_off2, "field 'ivEyeOff2'");
    view = finder.findRequiredView(source, R.id.iv_eye_off3, "field 'ivEyeOff3'");
    target.ivEyeOff3 = finder.castView(view, R.id.iv_eye_off3, "field 'ivEyeOff3'");
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
    target.etOldPassword = finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_new_repassword, "field 'etNewRepassword'");
    target.etNewRepassword = finder.castView(view, R.id.et_new_repassword, "field 'etNewRepassword'");
  }

  /**
   * Clears exactly the fields bind filled. The click listener is not removed here; it stays on the
   * button view itself.
   */
  @Override public void unbind(T target) {
    target.mBtSure = null;
    target.nav = null;
    target.rlOldPassword = null;
    target.ivEyeOff1 = null;
    target.ivEyeOff2 = null;
    target.ivEyeOff3 = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etNewRepassword = null;
  }
}
