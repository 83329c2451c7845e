/*
 * Binds the order fragment's tab strip and view pager from the inflated layout into its fields and
 * clears both on unbind; findRequiredView fails binding, naming the quoted field, when either id
 * is absent.
 */
package com.bm.ybk.user.view.order;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;

public class ProductOrderFragment$$ViewBinder<T extends ProductOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stl_title_order, "field 'stlTitleOrder'");
    target.stlTitleOrder = finder.castView(view, R.id.stl_title_order, "field 'stlTitleOrder'");
    view = finder.findRequiredView(source, R.id.view_pager_order, "field 'viewPagerOrder'");
    target.viewPagerOrder = finder.castView(view, R.id.view_pager_order, "field 'viewPagerOrder'");
  }

  /**
   * Only the two references are dropped, so the fragment stops holding the views.
   */
  @Override public void unbind(T target) {
    target.stlTitleOrder = null;
    target.viewPagerOrder = null;
  }
}
