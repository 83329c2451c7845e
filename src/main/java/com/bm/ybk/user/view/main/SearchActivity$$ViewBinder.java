/*
 * ButterKnife binder that finds the required `nav` and `content` views by id in the source and
 * casts them to `NavBar` and `ContentListView` on the activity.
 */
package com.bm.ybk.user.view.main;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.ContentListView;
import com.bm.ybk.user.widget.NavBar;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (ContentListView) finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Clears both view references so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.content = null;
  }
}
