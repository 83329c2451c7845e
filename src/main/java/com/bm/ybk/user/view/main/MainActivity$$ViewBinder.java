/*
 * ButterKnife binder that looks up the required view `android.R.id.tabhost` in the source and
 * casts it into the activity's `tabHost` field; `unbind` drops that reference again.
 */
package com.bm.ybk.user.view.main;

import android.view.View;

import butterknife.ButterKnife;

import com.corelibs.views.tab.InterceptedFragmentTabHost;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, android.R.id.tabhost, "field 'tabHost'");
    target.tabHost = (InterceptedFragmentTabHost) finder.castView(view, android.R.id.tabhost, "field 'tabHost'");
  }

  @Override public void unbind(T target) {
    target.tabHost = null;
  }
}
