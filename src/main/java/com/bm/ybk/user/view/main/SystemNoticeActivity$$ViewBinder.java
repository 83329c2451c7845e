/*
 * Links SystemNoticeActivity's list view and navigation bar to its fields by id when bound, and
 * sets both fields back to null on unbind; no click listeners are attached.
 */
package com.bm.ybk.user.view.main;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class SystemNoticeActivity$$ViewBinder<T extends SystemNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.nav, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.nav, "field 'navBar'");
  }

  @Override
  public void unbind(T target) {
    target.lvContent = null;
    target.navBar = null;
  }
}
