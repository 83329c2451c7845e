/*
 * Wires the activity's four view fields to views looked up by id in the given source, and sends
 * clicks on the current-address text to the activity's currentLoaction method. unbind clears those
 * fields again.
 */
package com.bm.ybk.user.view.recovery;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class SetCurrentLocationActivity$$ViewBinder<T extends SetCurrentLocationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing, so the layout must contain all four ids for
   * binding to succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_input_address, "field 'etInputAddress'");
    target.etInputAddress = finder.castView(view, R.id.et_input_address, "field 'etInputAddress'");
    view = finder.findRequiredView(source, R.id.tv_current_address, "field 'tvCurrentAddress' and method 'currentLoaction'");
    target.tvCurrentAddress = finder.castView(view, R.id.tv_current_address, "field 'tvCurrentAddress'");
    // The debouncing listener drops rapid repeat clicks, so a quick burst of taps calls
    // currentLoaction only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.currentLoaction();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lvAddress'");
    target.lvAddress = finder.castView(view, R.id.lv_address, "field 'lvAddress'");
  }

  /**
   * Only the fields are nulled here; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.etInputAddress = null;
    target.tvCurrentAddress = null;
    target.lvAddress = null;
  }
}
