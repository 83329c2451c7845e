package com.bm.ybk.user.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

/**
 * Connects UserArchivesListView.ptrResult to the view with id ptr_result found in source,
 * reporting the field name if that view is missing. unbind clears the field again.
 */
public class UserArchivesListView$$ViewBinder<T extends com.bm.ybk.user.widget.UserArchivesListView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ptr_result, "field 'ptrResult'");
    target.ptrResult = (PtrAutoLoadMoreLayout) finder.castView(view, R.id.ptr_result, "field 'ptrResult'");
  }

  @Override public void unbind(T target) {
    target.ptrResult = null;
  }
}
