/*
 * ButterKnife binder that assigns the pull-to-refresh list layout to the fragment's field and
 * clears it on unbind.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

public class BaseCollectionFragment$$ViewBinder<T extends BaseCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout lacks this ID.
    view = finder.findRequiredView(source, R.id.ptr_collection, "field 'ptrCollection'");
    target.ptrCollection = finder.castView(view, R.id.ptr_collection, "field 'ptrCollection'");
  }

  @Override public void unbind(T target) {
    target.ptrCollection = null;
  }
}
