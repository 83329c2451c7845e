/*
 * Binds the nav bar and content list of a ChooseTechnicianActivity from the given source, throwing
 * if either view id is absent. It clears both fields on unbind so the activity stops referencing
 * those views.
 */
package com.bm.ybk.user.view.appointment;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.ContentListView;
import com.bm.ybk.user.widget.NavBar;

public class ChooseTechnicianActivity$$ViewBinder<T extends ChooseTechnicianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Nulls the same two fields that bind set.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.content = null;
  }
}
