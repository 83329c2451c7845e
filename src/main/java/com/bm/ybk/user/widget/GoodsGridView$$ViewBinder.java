/*
 * Binds GoodsGridView's ptrGridview field to the ptr_gridview view found in source, throwing with
 * the field named if the id is absent, and sets it back to null in unbind.
 */
package com.bm.ybk.user.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;

public class GoodsGridView$$ViewBinder<T extends GoodsGridView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ptr_gridview, "field 'ptrGridview'");
    target.ptrGridview = finder.castView(view, R.id.ptr_gridview, "field 'ptrGridview'");
  }

  @Override public void unbind(T target) {
    target.ptrGridview = null;
  }
}
