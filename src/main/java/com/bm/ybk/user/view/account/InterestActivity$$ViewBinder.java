/*
 * ButterKnife binder for the interest screen. It assigns the nav bar and four checkboxes to the
 * activity's fields and wires a debounced listener on the confirm button to sure(). unbind clears
 * only the fields.
 */
package com.bm.ybk.user.view.account;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class InterestActivity$$ViewBinder<T extends InterestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its ID is missing from the layout.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.cb_recovery, "field 'cbRecovery'");
    target.cbRecovery = finder.castView(view, R.id.cb_recovery, "field 'cbRecovery'");
    view = finder.findRequiredView(source, R.id.cb_massage, "field 'cbMassage'");
    target.cbMassage = finder.castView(view, R.id.cb_massage, "field 'cbMassage'");
    view = finder.findRequiredView(source, R.id.cb_tcm, "field 'cbTcm'");
    target.cbTcm = finder.castView(view, R.id.cb_tcm, "field 'cbTcm'");
    view = finder.findRequiredView(source, R.id.cb_chaperonage, "field 'cbChaperonage'");
    target.cbChaperonage = finder.castView(view, R.id.cb_chaperonage, "field 'cbChaperonage'");
    // Confirm is bound only as a click target, with no field.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.cbRecovery = null;
    target.cbMassage = null;
    target.cbTcm = null;
    target.cbChaperonage = null;
  }
}
