/*
 * Binds the order screen's three tab labels to the fragment's fields. Each label gets a debounced
 * click listener that calls the handler for that tab, and unbind clears the three fields again.
 */
package com.bm.ybk.user.view.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three entries follow the same steps: find the view, or fail with this description, cast
    // it into the field, then attach the listener.
    view = finder.findRequiredView(source, R.id.tv_menu_home_dt, "field 'tvMenuHomeDt' and method 'productOrder'");
    target.tvMenuHomeDt = finder.castView(view, R.id.tv_menu_home_dt, "field 'tvMenuHomeDt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // A tap on the first label calls productOrder, and repeated quick taps collapse into one
          // call.
          target.productOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_menu_home_qz, "field 'tvMenuHomeQz' and method 'infoOrder'");
    target.tvMenuHomeQz = finder.castView(view, R.id.tv_menu_home_qz, "field 'tvMenuHomeQz'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.infoOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_menu_home_hz, "field 'tvMenuHomeHz' and method 'moneyOrder'");
    target.tvMenuHomeHz = finder.castView(view, R.id.tv_menu_home_hz, "field 'tvMenuHomeHz'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.moneyOrder();
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners stay on the label views.
   */
  @Override
  public void unbind(T target) {
    target.tvMenuHomeDt = null;
    target.tvMenuHomeQz = null;
    target.tvMenuHomeHz = null;
  }
}
