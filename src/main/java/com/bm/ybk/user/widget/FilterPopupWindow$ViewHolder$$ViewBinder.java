/*
 * Connects the fields and click handlers of FilterPopupWindow.ViewHolder to the views of the
 * filter layout. bind looks up each required id in the given source and casts the view into the
 * matching holder field. For the category row, the project row, the date row and the reset and
 * submit buttons it also installs a click listener that calls the holder's handler. unbind sets
 * the eleven view fields back to null.
 */
package com.bm.ybk.user.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

public class FilterPopupWindow$ViewHolder$$ViewBinder<T extends FilterPopupWindow.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and its message names the field or
   * method from the description string. A layout missing any of these ids therefore fails at bind
   * time, not later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_price1, "field 'etPrice1'");
    target.etPrice1 = finder.castView(view, R.id.et_price1, "field 'etPrice1'");
    view = (View) finder.findRequiredView(source, R.id.et_price2, "field 'etPrice2'");
    target.etPrice2 = finder.castView(view, R.id.et_price2, "field 'etPrice2'");
    view = (View) finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = (View) finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = (View) finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = (View) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = (View) finder.findRequiredView(source, R.id.rg_time_frame, "field 'rgTimeFrame'");
    target.rgTimeFrame = finder.castView(view, R.id.rg_time_frame, "field 'rgTimeFrame'");
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = (View) finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
    target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
    // ll_types is both the llTypes field and the click target for showTypes, so a single lookup
    // serves both.
    view = (View) finder.findRequiredView(source, R.id.ll_types, "field 'llTypes' and method 'showTypes'");
    target.llTypes = finder.castView(view, R.id.ll_types, "field 'llTypes'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs
    // showTypes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showTypes();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_projects, "field 'llProjects' and method 'showProjects'");
    target.llProjects = finder.castView(view, R.id.ll_projects, "field 'llProjects'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showProjects();
      }
    });
    // ll_choose_time1, btn_reset and btn_submit are looked up only to attach listeners, and no
    // holder field keeps them.
    view = (View) finder.findRequiredView(source, R.id.ll_choose_time1, "method 'choosetime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosetime();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_reset, "method 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reset();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind are not removed from
   * the views.
   */
  @Override public void unbind(T target) {
    target.etPrice1 = null;
    target.etPrice2 = null;
    target.rgSex = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.rgTimeFrame = null;
    target.tvType = null;
    target.tvProject = null;
    target.llTypes = null;
    target.llProjects = null;
  }
}
