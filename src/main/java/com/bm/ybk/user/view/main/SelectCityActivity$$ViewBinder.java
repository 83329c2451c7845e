/*
 * Attaches SelectCityActivity's three views to its fields and clears them again. bind finds each
 * required view by id and casts it to the field's type. It also gives the location label a
 * debounced click listener that calls switchToLocation. unbind nulls the same three fields, so the
 * activity keeps no view references after it.
 */
package com.bm.ybk.user.view.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class SelectCityActivity$$ViewBinder<T extends com.bm.ybk.user.view.main.SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // This one view serves both the tvLocation field and the click listener set just below, so the
    // description names both.
    view = finder.findRequiredView(source, R.id.tv_location_city, "field 'tvLocation' and method 'switchToLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location_city, "field 'tvLocation'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start two city
    // switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.switchToLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'");
    target.lvCity = finder.castView(view, R.id.lv_city, "field 'lvCity'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvLocation = null;
    target.lvCity = null;
  }
}
