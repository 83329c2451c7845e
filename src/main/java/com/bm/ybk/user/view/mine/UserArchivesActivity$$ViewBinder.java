/*
 * Binds the five views of UserArchivesActivity and attaches its date click handling. tv_start_time
 * and tv_end_time each get their own debouncing listener, and both forward to the single
 * onClick(View), which tells them apart by view id. Every lookup is required, so a missing id
 * fails during bind.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

public class UserArchivesActivity$$ViewBinder<T extends UserArchivesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.nav_bar, "field 'navBar'");
    view = finder.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.search_bar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    // Debouncing collapses a rapid double tap into one call, and passing p0, the clicked view, is
    // what lets onClick switch on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
  }

  /**
   * Clears every bound field, including the two date labels whose listeners were attached in bind.
   */
  @Override public void unbind(T target) {
    target.navBar = null;
    target.searchBar = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.lvContent = null;
  }
}
