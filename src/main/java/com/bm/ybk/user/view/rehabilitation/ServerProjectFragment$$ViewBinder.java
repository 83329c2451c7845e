/*
 * Connects a ServerProjectFragment's list and title bar to its inflated views. bind finds each
 * required view by id in the source and casts it into the matching field, and unbind nulls the
 * same two fields so the fragment stops holding them.
 */
package com.bm.ybk.user.view.rehabilitation;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;

public class ServerProjectFragment$$ViewBinder<T extends ServerProjectFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.list_content, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_content, "field 'listView'");

    view = finder.findRequiredView(source, R.id.rl_top_title, "field 'rlTopTitle'");
    target.rlTopTitle = finder.castView(view, R.id.rl_top_title, "field 'rlTopTitle'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.rlTopTitle = null;
  }
}
