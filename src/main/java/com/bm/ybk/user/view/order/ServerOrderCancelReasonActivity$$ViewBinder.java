/*
 * Wires the cancel-reason screen: it finds the nav bar, four reason rows with their check icons,
 * the submit button and the text field, and stores each one in the activity's fields. Clicks on
 * the four rows and on the submit button are routed to the activity's handler methods. Each lookup
 * uses findRequiredView, so a missing id fails binding with the quoted field name in its message.
 * The unbind method nulls all eleven fields but leaves the click listeners on the views.
 */
package com.bm.ybk.user.view.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

public class ServerOrderCancelReasonActivity$$ViewBinder<T extends ServerOrderCancelReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // The same view is both stored in the field and given the click listener below, so the
    // description names both bindings for the error message.
    view = finder.findRequiredView(source, R.id.rl_thing, "field 'rlThing' and method 'thingOnclickListener'");
    target.rlThing = finder.castView(view, R.id.rl_thing, "field 'rlThing'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.thingOnclickListener();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'moneyOnclickListener'");
    target.rlMoney = finder.castView(view, R.id.rl_money, "field 'rlMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moneyOnclickListener();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clickMiss, "field 'rlClickMiss' and method 'missOnclickListener'");
    target.rlClickMiss = finder.castView(view, R.id.rl_clickMiss, "field 'rlClickMiss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.missOnclickListener();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_selected_agin, "field 'rlSelectedAgin' and method 'selectedOnclickListener'");
    target.rlSelectedAgin = finder.castView(view, R.id.rl_selected_agin, "field 'rlSelectedAgin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectedOnclickListener();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_thing, "field 'ivThing'");
    target.ivThing = finder.castView(view, R.id.iv_thing, "field 'ivThing'");
    view = finder.findRequiredView(source, R.id.iv_money, "field 'ivMoney'");
    target.ivMoney = finder.castView(view, R.id.iv_money, "field 'ivMoney'");
    view = finder.findRequiredView(source, R.id.iv_clickMiss, "field 'ivClickMiss'");
    target.ivClickMiss = finder.castView(view, R.id.iv_clickMiss, "field 'ivClickMiss'");
    view = finder.findRequiredView(source, R.id.iv_selected_agin, "field 'ivSelectedAgin'");
    target.ivSelectedAgin = finder.castView(view, R.id.iv_selected_agin, "field 'ivSelectedAgin'");
    // The same debouncing applies to the submit button, so a double tap sends one cancel request,
    // not two.
    view = finder.findRequiredView(source, R.id.tv_commnet_commit, "field 'tvCommnetCommit' and method 'commentOnclickListener'");
    target.tvCommnetCommit = finder.castView(view, R.id.tv_commnet_commit, "field 'tvCommnetCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commentOnclickListener();
      }
    });
    // The text field gets no listener; its text is read only when the user submits.
    view = finder.findRequiredView(source, R.id.et_input_content, "field 'etInputContent'");
    target.etInputContent = finder.castView(view, R.id.et_input_content, "field 'etInputContent'");
  }

  /**
   * Only the references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.rlThing = null;
    target.rlMoney = null;
    target.rlClickMiss = null;
    target.rlSelectedAgin = null;
    target.ivThing = null;
    target.ivMoney = null;
    target.ivClickMiss = null;
    target.ivSelectedAgin = null;
    target.tvCommnetCommit = null;
    target.etInputContent = null;
  }
}
