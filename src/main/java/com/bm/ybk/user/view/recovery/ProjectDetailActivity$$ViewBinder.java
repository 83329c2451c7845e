/*
 * Connects the views of the project detail screen to fields of its activity and sends clicks on
 * some of them to the activity's handler methods. bind looks up each view in source by id, casts
 * it to the field's type and stores it on target. For the menu entries, the two buttons and the
 * comments row it also adds a debouncing click listener. unbind later clears the same fields, so
 * bind must run before the activity reads them, and unbind after it is done with them.
 */
package com.bm.ybk.user.view.recovery;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;

/**
 * T is bounded to ProjectDetailActivity so this binder can write that activity's non-private view
 * fields and call its handler methods directly.
 */
public class ProjectDetailActivity$$ViewBinder<T extends com.bm.ybk.user.view.recovery.ProjectDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides whether source is an activity or a view; findRequiredView fails with an error if
   * an id is not found, so every id here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field or method in the error message when lookup or casting
    // fails.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.v_ad, "field 'adView'");
    target.adView = finder.castView(view, R.id.v_ad, "field 'adView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_test_price, "field 'tvTestPrice'");
    target.tvTestPrice = finder.castView(view, R.id.tv_test_price, "field 'tvTestPrice'");
    view = finder.findRequiredView(source, R.id.tv_project_price, "field 'tvProjectPrice'");
    target.tvProjectPrice = finder.castView(view, R.id.tv_project_price, "field 'tvProjectPrice'");
    view = finder.findRequiredView(source, R.id.tv_good_percent, "field 'tvGoodPercent'");
    target.tvGoodPercent = finder.castView(view, R.id.tv_good_percent, "field 'tvGoodPercent'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.lv_comments, "field 'lvComments'");
    target.lvComments = finder.castView(view, R.id.lv_comments, "field 'lvComments'");
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
    view = finder.findRequiredView(source, R.id.ll_second_selected, "field 'llSecondSelected'");
    target.llSecondSelected = finder.castView(view, R.id.ll_second_selected, "field 'llSecondSelected'");
    // The field is used under its declared name, svSetail, even though its id is sv_detail.
    view = finder.findRequiredView(source, R.id.sv_detail, "field 'svSetail'");
    target.svSetail = finder.castView(view, R.id.sv_detail, "field 'svSetail'");
    view = finder.findRequiredView(source, R.id.ll_projecd, "field 'llProjecd'");
    target.llProjecd = finder.castView(view, R.id.ll_projecd, "field 'llProjecd'");
    // Each of the four menu views is both stored in a field and given a listener, so its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_menu1, "field 'tvMenu1' and method 'onMenuClicked'");
    target.tvMenu1 = finder.castView(view, R.id.tv_menu1, "field 'tvMenu1'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // settled, so a quick double tap calls onMenuClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All four menu entries call the same onMenuClicked and pass the clicked view, so the
        // handler must tell them apart by that view, for example by its id.
        target.onMenuClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_menu2, "field 'tvMenu2' and method 'onMenuClicked'");
    target.tvMenu2 = finder.castView(view, R.id.tv_menu2, "field 'tvMenu2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_menu3, "field 'tvMenu3' and method 'onMenuClicked'");
    target.tvMenu3 = finder.castView(view, R.id.tv_menu3, "field 'tvMenu3'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_menu4, "field 'tvMenu4' and method 'onMenuClicked'");
    target.tvMenu4 = finder.castView(view, R.id.tv_menu4, "field 'tvMenu4'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    // The four second-level menu entries likewise share onSeconDMenuClicked, which gets the
    // clicked view as its argument.
    view = finder.findRequiredView(source, R.id.tv_second_menu1, "field 'tvSecondMenu1' and method 'onSeconDMenuClicked'");
    target.tvSecondMenu1 = finder.castView(view, R.id.tv_second_menu1, "field 'tvSecondMenu1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSeconDMenuClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_second_menu2, "field 'tvSecondMenu2' and method 'onSeconDMenuClicked'");
    target.tvSecondMenu2 = finder.castView(view, R.id.tv_second_menu2, "field 'tvSecondMenu2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSeconDMenuClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_second_menu3, "field 'tvSecondMenu3' and method 'onSeconDMenuClicked'");
    target.tvSecondMenu3 = finder.castView(view, R.id.tv_second_menu3, "field 'tvSecondMenu3'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSeconDMenuClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_second_menu4, "field 'tvSecondMenu4' and method 'onSeconDMenuClicked'");
    target.tvSecondMenu4 = finder.castView(view, R.id.tv_second_menu4, "field 'tvSecondMenu4'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSeconDMenuClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_projuct, "field 'llProjuct'");
    target.llProjuct = finder.castView(view, R.id.ll_projuct, "field 'llProjuct'");
    view = finder.findRequiredView(source, R.id.btn_dtd_test, "field 'btnDtdTest' and method 'dtdTest'");
    target.btnDtdTest = finder.castView(view, R.id.btn_dtd_test, "field 'btnDtdTest'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // dtdTest takes no argument, so the clicked view p0 is not passed on.
        target.dtdTest();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dtd_recovery, "field 'btnDtdRecovery' and method 'dtdRecovery'");
    target.btnDtdRecovery = finder.castView(view, R.id.btn_dtd_recovery, "field 'btnDtdRecovery'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dtdRecovery();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pg, "field 'tvPg'");
    target.tvPg = finder.castView(view, R.id.tv_pg, "field 'tvPg'");
    view = finder.findRequiredView(source, R.id.tv_money_unit, "field 'tvMoneyUnit'");
    target.tvMoneyUnit = finder.castView(view, R.id.tv_money_unit, "field 'tvMoneyUnit'");
    view = finder.findRequiredView(source, R.id.tv_money_units, "field 'tvMoneyUnits'");
    target.tvMoneyUnits = finder.castView(view, R.id.tv_money_units, "field 'tvMoneyUnits'");
    view = finder.findRequiredView(source, R.id.ll_pg, "field 'llPg'");
    target.llPg = finder.castView(view, R.id.ll_pg, "field 'llPg'");
    view = finder.findRequiredView(source, R.id.tv_project_title, "field 'tvProjectTitle'");
    target.tvProjectTitle = finder.castView(view, R.id.tv_project_title, "field 'tvProjectTitle'");
    // ll_comments is looked up only to attach a click listener and is never stored in a field,
    // which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_comments, "method 'toCommentActivity'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCommentActivity();
      }
    });
  }

  /**
   * Nulls every field that bind assigned so the activity no longer holds the views; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.adView = null;
    target.tvName = null;
    target.tvTestPrice = null;
    target.tvProjectPrice = null;
    target.tvGoodPercent = null;
    target.tvCommentCount = null;
    target.lvComments = null;
    target.web = null;
    target.llSecondSelected = null;
    target.svSetail = null;
    target.llProjecd = null;
    target.tvMenu1 = null;
    target.tvMenu2 = null;
    target.tvMenu3 = null;
    target.tvMenu4 = null;
    target.tvSecondMenu1 = null;
    target.tvSecondMenu2 = null;
    target.tvSecondMenu3 = null;
    target.tvSecondMenu4 = null;
    target.llProjuct = null;
    target.btnDtdTest = null;
    target.btnDtdRecovery = null;
    target.tvPg = null;
    target.tvMoneyUnit = null;
    target.tvMoneyUnits = null;
    target.llPg = null;
    target.tvProjectTitle = null;
  }
}
