/*
 * Connects the views of the recharge payment screen to fields of UserRechargePayActivity and sends
 * their clicks to its methods. bind looks up each required view by id in source, casts it to the
 * field's type and stores it on target. The confirm button and the four payment rows (rlYe, rlZfb,
 * rlWeixin, rlLineNext) also get a debouncing click listener that calls the matching target
 * method. unbind sets the same thirteen fields back to null, so the activity no longer holds the
 * views after it is unbound.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

/**
 * T is bounded by UserRechargePayActivity so its fields can be assigned directly, which means each
 * bound field must be visible from this package.
 */
public class UserRechargePayActivity$$ViewBinder<T extends UserRechargePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the click closures capture target, not view, so
    // reassigning it between lookups does not change which method a listener calls.
    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so a
    // missing view fails at bind time instead of surfacing later as a null field.
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'mBtSure' and method 'toRechargeSuccess'");
    target.mBtSure = finder.castView(view, R.id.bt_sure, "field 'mBtSure'");
    // A debouncing listener ignores further taps until the current click has been handled, so a
    // quick double tap on the confirm button calls toRechargeSuccess once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRechargeSuccess();
      }
    });
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_money_msg, "field 'tvMoneyMsg'");
    target.tvMoneyMsg = finder.castView(view, R.id.tv_money_msg, "field 'tvMoneyMsg'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.rl_ye, "field 'rlYe' and method 'yePay'");
    target.rlYe = finder.castView(view, R.id.rl_ye, "field 'rlYe'");
    // Tapping the rlYe row calls yePay; the row is also kept in rlYe so the activity can change it
    // later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yePay();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'zfbPay'");
    target.rlZfb = finder.castView(view, R.id.rl_zfb, "field 'rlZfb'");
    // Tapping the rlZfb row calls zfbPay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zfbPay();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'wChatPay'");
    target.rlWeixin = finder.castView(view, R.id.rl_weixin, "field 'rlWeixin'");
    // Tapping the rlWeixin row calls wChatPay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wChatPay();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_line_next, "field 'rlLineNext' and method 'lineNextPay'");
    target.rlLineNext = finder.castView(view, R.id.rl_line_next, "field 'rlLineNext'");
    // Tapping the rlLineNext row calls lineNextPay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lineNextPay();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_view_line, "field 'payViewLine'");
    // The found view is stored as is, with no castView step, so payViewLine holds a plain View.
    target.payViewLine = view;
    view = finder.findRequiredView(source, R.id.iv_yeNotice, "field 'ivYeNotice'");
    target.ivYeNotice = finder.castView(view, R.id.iv_yeNotice, "field 'ivYeNotice'");
    view = finder.findRequiredView(source, R.id.iv_pliay, "field 'ivPliay'");
    target.ivPliay = finder.castView(view, R.id.iv_pliay, "field 'ivPliay'");
    view = finder.findRequiredView(source, R.id.iv_wchat, "field 'ivWchat'");
    target.ivWchat = finder.castView(view, R.id.iv_wchat, "field 'ivWchat'");
    view = finder.findRequiredView(source, R.id.iv_iv_line_notice, "field 'ivIvLineNotice'");
    target.ivIvLineNotice = finder.castView(view, R.id.iv_iv_line_notice, "field 'ivIvLineNotice'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned; the listeners set on the views are not removed here.
    target.mBtSure = null;
    target.nav = null;
    target.tvMoneyMsg = null;
    target.tvMoney = null;
    target.rlYe = null;
    target.rlZfb = null;
    target.rlWeixin = null;
    target.rlLineNext = null;
    target.payViewLine = null;
    target.ivYeNotice = null;
    target.ivPliay = null;
    target.ivWchat = null;
    target.ivIvLineNotice = null;
  }
}
