/*
 * Looks up the pull-to-refresh layout with id ptr_result in the given source and stores it in the
 * target's ptrResult field on bind, then clears that field on unbind.
 */
package com.bm.ybk.user.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.bm.ybk.user.R;

public class InfomationListView$$ViewBinder<T extends com.bm.ybk.user.widget.InfomationListView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_result, "field 'ptrResult'");
    target.ptrResult = finder.castView(view, R.id.ptr_result, "field 'ptrResult'");
  }

  @Override public void unbind(T target) {
    target.ptrResult = null;
  }
}
