/*
 * Connects a HomeFragment to its inflated layout through ButterKnife's ViewBinder contract. bind
 * looks up three views by resource id and stores them in the fragment's nav, adView and
 * tvOrderCount fields. It then puts a DebouncingOnClickListener on eleven other ids, and each
 * listener passes its click to one HomeFragment navigation method. unbind clears the three field
 * references; the click listeners stay on their views.
 */
package com.bm.ybk.user.view.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.common.widget.AdViewCircle;
import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View slot is reused for every lookup, and each result is used, cast into a field
    // or given a listener, before the next findRequiredView overwrites it.
    View view;
    // findRequiredView fails when source has no view with this id, and the string names the field
    // or method in that failure message; castView then casts the view to the field's declared
    // type, for example NavBar for nav.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.v_ad, "field 'adView'");
    target.adView = finder.castView(view, R.id.v_ad, "field 'adView'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'tvOrderCount'");
    // From here on the views are only looked up, not stored; target is final so each anonymous
    // listener can capture it and call the matching fragment method.
    view = finder.findRequiredView(source, R.id.tv_menu_recovery1, "method 'toRecoveryAppointment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toRecoveryAppointment();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_menu_recovery2, "method 'toRecoveryConsultant'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toRecoveryConsultant();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_menu_recovery3, "method 'toSelfTesting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toSelfTesting();
        }
      });
    // The recovery and massage menus follow the same pattern, four ids each, every one wired to
    // its own method rather than one shared handler.
    view = finder.findRequiredView(source, R.id.tv_menu_recovery4, "method 'toRecoveryOutlet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toRecoveryOutlet();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_menu_massage1, "method 'toMassageAppointment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toMassageAppointment();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_menu_massage2, "method 'toMassageConsultant'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toMassageConsultant();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_menu_massage3, "method 'toParentsTraining'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toParentsTraining();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_menu_massage4, "method 'toMassageOutlet'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toMassageOutlet();
        }
      });
    // The last three bindings cover the recommendation row and the two enter buttons and end the
    // click wiring; the order of bindings does not matter, because each lookup is independent.
    view = finder.findRequiredView(source, R.id.rl_recommendation, "method 'toRecommendation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toRecommendation();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_enter_enterprise, "method 'toEnterpriseAppointment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toEnterpriseAppointment();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_enter_public, "method 'toPublicAppointment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toPublicAppointment();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulls only the three fields that bind assigned; the click handlers were attached to views,
    // not stored in fields, so there is nothing else here to clear.
    target.nav = null;
    target.adView = null;
    target.tvOrderCount = null;
  }
}
