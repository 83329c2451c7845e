/*
 * Binds the navigation bar and the tab host of the appointment screen to their fields on the
 * activity and clears both again on unbind.
 */
package com.bm.ybk.user.view.recovery;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;

public class RecoveryAppointmentActivity$$ViewBinder<T extends com.bm.ybk.user.view.recovery.RecoveryAppointmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // The tab host is found by the platform id android.R.id.tabhost, not an app id, so the layout
    // must give it exactly that id.
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabHost'");
    target.tabHost = finder.castView(view, android.R.id.tabhost, "field 'tabHost'");
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.tabHost = null;
  }
}
