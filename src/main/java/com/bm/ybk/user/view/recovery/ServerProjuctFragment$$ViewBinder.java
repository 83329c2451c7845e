/*
 * Finds lv_content in source, casts it to the type of the fragment's listContent field and stores
 * it there, failing bind if the id is missing. unbind sets the field back to null.
 */
package com.bm.ybk.user.view.recovery;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;

public class ServerProjuctFragment$$ViewBinder<T extends com.bm.ybk.user.view.recovery.ServerProjuctFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'listContent'");
    target.listContent = finder.castView(view, R.id.lv_content, "field 'listContent'");
  }

  @Override
  public void unbind(T target) {
    target.listContent = null;
  }
}
