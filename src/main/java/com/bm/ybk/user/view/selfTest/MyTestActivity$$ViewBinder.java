/*
 * Connects MyTestActivity to its layout: bind finds the nav bar and list view by id, casts them
 * into the activity's fields, and routes clicks on the commit button to commitTest; unbind clears
 * the two fields again.
 */
package com.bm.ybk.user.view.selfTest;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class MyTestActivity$$ViewBinder<T extends MyTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.lv_my_test, "field 'lv_my_test'");
    target.lv_my_test = finder.castView(view, R.id.lv_my_test, "field 'lv_my_test'");
    // The target parameter is final because this listener captures it, and the debouncing listener
    // ignores rapid repeat clicks, so one tap starts one commit.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'commitTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitTest();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.lv_my_test = null;
  }
}
