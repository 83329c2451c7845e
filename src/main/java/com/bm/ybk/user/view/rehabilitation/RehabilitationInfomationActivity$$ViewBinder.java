/*
 * Connects the rehabilitation list screen's layout to its fields and click handlers using
 * ButterKnife. bind looks up each view by id in source, casts it into the matching field of target
 * and attaches debounced click listeners that call allRanking, filter and freeAnswer. unbind nulls
 * the view fields again.
 */
package com.bm.ybk.user.view.rehabilitation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

public class RehabilitationInfomationActivity$$ViewBinder<T extends com.bm.ybk.user.view.rehabilitation.RehabilitationInfomationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source, so every id here must exist in the
    // layout. The string only names the field or method for that error message.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_all_ranking, "field 'tvAllRanking' and method 'allRanking'");
    target.tvAllRanking = finder.castView(view, R.id.tv_all_ranking, "field 'tvAllRanking'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first, so a fast double tap calls allRanking once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.allRanking();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_rinking, "field 'tvRinking'");
    target.tvRinking = finder.castView(view, R.id.tv_rinking, "field 'tvRinking'");
    view = finder.findRequiredView(source, R.id.ll_selected_port, "field 'llSelectedPort' and method 'filter'");
    target.llSelectedPort = finder.castView(view, R.id.ll_selected_port, "field 'llSelectedPort'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filter();
        }
      });
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.ll_top_selected, "field 'llTopSelected'");
    target.llTopSelected = finder.castView(view, R.id.ll_top_selected, "field 'llTopSelected'");
    // tv_free_answer gets no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_free_answer, "method 'freeAnswer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.freeAnswer();
        }
      });
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.tvAllRanking = null;
    target.tvRinking = null;
    target.llSelectedPort = null;
    target.content = null;
    target.llTopSelected = null;
  }
}
