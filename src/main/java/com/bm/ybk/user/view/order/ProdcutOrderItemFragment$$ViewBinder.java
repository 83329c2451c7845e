/*
 * Binds the fragment's list view: bind finds the required view with id list_content in the source
 * and casts it into the target's listContent field, and unbind sets that field back to null.
 */
package com.bm.ybk.user.view.order;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.ProductOrderListView;

public class ProdcutOrderItemFragment$$ViewBinder<T extends ProdcutOrderItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_content, "field 'listContent'");
    target.listContent = finder.castView(view, R.id.list_content, "field 'listContent'");
  }

  @Override
  public void unbind(T target) {
    target.listContent = null;
  }
}
