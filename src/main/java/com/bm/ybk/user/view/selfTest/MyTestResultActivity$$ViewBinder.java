/*
 * Binds MyTestResultActivity's nav bar and result list fields and wires two buttons:
 * tv_recovery_ask calls goRecoveryAsk and tv_recovery_order calls goRecoverOrder. unbind clears
 * only the two fields, so the listeners stay on their views.
 */
package com.bm.ybk.user.view.selfTest;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class MyTestResultActivity$$ViewBinder<T extends MyTestResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.lv_test_result, "field 'lv_test_result'");
    target.lv_test_result = finder.castView(view, R.id.lv_test_result, "field 'lv_test_result'");
    // The same view local is reused for each lookup. Each listener is attached before view is
    // reassigned, so each button keeps its own handler, and repeat taps within the debounce window
    // are dropped.
    view = finder.findRequiredView(source, R.id.tv_recovery_ask, "method 'goRecoveryAsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRecoveryAsk();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recovery_order, "method 'goRecoverOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRecoverOrder();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.lv_test_result = null;
  }
}
