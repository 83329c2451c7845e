/*
 * Binds navBar and lvQuestion from the layout for SettingQuestionActivity and nulls both on
 * unbind; a missing view id makes findRequiredView fail during bind.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.ybk.user.R;

public class SettingQuestionActivity$$ViewBinder<T extends SettingQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.nav_bar, "field 'navBar'");
    view = finder.findRequiredView(source, R.id.lv_question, "field 'lvQuestion'");
    target.lvQuestion = finder.castView(view, R.id.lv_question, "field 'lvQuestion'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.navBar = null;
    target.lvQuestion = null;
  }
}
