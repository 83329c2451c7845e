/*
 * Binds the nav bar, the date list and the morning, afternoon and evening grids of a
 * ChooseTimeActivity from the source, throwing if any of the five ids is missing. The grids become
 * the targets of the shared slot click listener.
 */
package com.bm.ybk.user.view.appointment;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class ChooseTimeActivity$$ViewBinder<T extends ChooseTimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and cast in turn; a view whose type does not match its field fails in
   * castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.lv_date, "field 'lvDate'");
    target.lvDate = finder.castView(view, R.id.lv_date, "field 'lvDate'");
    view = finder.findRequiredView(source, R.id.gv_morning, "field 'gvMorning'");
    target.gvMorning = finder.castView(view, R.id.gv_morning, "field 'gvMorning'");
    view = finder.findRequiredView(source, R.id.gv_afternoon, "field 'gvAfternoon'");
    target.gvAfternoon = finder.castView(view, R.id.gv_afternoon, "field 'gvAfternoon'");
    view = finder.findRequiredView(source, R.id.gv_evening, "field 'gvEvening'");
    target.gvEvening = finder.castView(view, R.id.gv_evening, "field 'gvEvening'");
  }

  /**
   * Clears all five view fields so the activity no longer holds the inflated layout after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.lvDate = null;
    target.gvMorning = null;
    target.gvAfternoon = null;
    target.gvEvening = null;
  }
}
