/*
 * Binds the settings screen's views and click handlers to the activity. For each clickable row,
 * bind stores the view on its field and attaches a DebouncingOnClickListener that calls the
 * matching method on target. tv_phone and nav are only stored. rl_update gets a listener but no
 * field. unbind nulls the nine stored fields; the listeners stay on their views.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, because a missing id breaks both.
    view = finder.findRequiredView(source, R.id.rl_modify_password, "field 'mRlModifyPassword' and method 'toModifyPassword'");
    target.mRlModifyPassword = finder.castView(view, R.id.rl_modify_password, "field 'mRlModifyPassword'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed. A quick double tap therefore opens one screen or dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toModifyPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_us, "field 'mRlUs' and method 'toSettingAboutUs'");
    target.mRlUs = finder.castView(view, R.id.rl_us, "field 'mRlUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSettingAboutUs();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_help, "field 'mRlHelp' and method 'toSettingHelp'");
    target.mRlHelp = finder.castView(view, R.id.rl_help, "field 'mRlHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSettingHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_explain, "field 'mRlExplain' and method 'toSettingExplain'");
    target.mRlExplain = finder.castView(view, R.id.rl_explain, "field 'mRlExplain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSettingExplain();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_answer, "field 'mRlAnswer' and method 'toSettingAnswer'");
    target.mRlAnswer = finder.castView(view, R.id.rl_answer, "field 'mRlAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSettingAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_call, "field 'mRlCall' and method 'toSettingCall'");
    target.mRlCall = finder.castView(view, R.id.rl_call, "field 'mRlCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSettingCall();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_exit, "field 'mBtExit' and method 'toSettingExit'");
    target.mBtExit = finder.castView(view, R.id.bt_exit, "field 'mBtExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSettingExit();
      }
    });
    // These two views are stored without listeners; mTvPhone is later filled with the service
    // number.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // Only the click handler is wired here, since the activity declares no field for this row.
    view = finder.findRequiredView(source, R.id.rl_update, "method 'rlUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rlUpdate();
      }
    });
  }

  /**
   * Only the nine fields are cleared; the anonymous listeners still reference target until their
   * views are released.
   */
  @Override public void unbind(T target) {
    target.mRlModifyPassword = null;
    target.mRlUs = null;
    target.mRlHelp = null;
    target.mRlExplain = null;
    target.mRlAnswer = null;
    target.mRlCall = null;
    target.mBtExit = null;
    target.mTvPhone = null;
    target.nav = null;
  }
}
