/*
 * Connects MineFragment's header views and menu rows to its fields and click methods. bind stores
 * six views on the fragment and attaches a debounced click listener to eleven views, each
 * forwarding to one navigation method. iv_head is both a stored field and a click target. unbind
 * nulls only the six fields and leaves the listeners in place.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id looked up here must exist in fragment_mine; otherwise findRequiredView fails with
    // the quoted description.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    // rl_user is only a click target, so it needs no field and nothing in unbind.
    view = finder.findRequiredView(source, R.id.rl_user, "method 'toUserinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toUserinfo();
      }
    });
    // iv_head is looked up a second time to attach its listener; the clickable view is the same
    // one stored in ivHead above.
    view = finder.findRequiredView(source, R.id.iv_head, "method 'toHeadPreview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toHeadPreview();
      }
    });
    // Each listener captures the final target and calls its method only after the debounce check
    // passes, so quick repeated taps open one screen.
    view = finder.findRequiredView(source, R.id.ll_count, "method 'toCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCount();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'toCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_score, "method 'toScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toScore();
      }
    });
    // The remaining rows follow the same pattern: one id, one debounced listener, one navigation
    // method, and no stored field.
    view = finder.findRequiredView(source, R.id.rl_score_mall, "method 'toScoreMall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toScoreMall();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_collection, "method 'toCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCollection();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_archives, "method 'toArchives'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toArchives();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_consult, "method 'toConsult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toConsult();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contants, "method 'toContants'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toContants();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "method 'toSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSetting();
      }
    });
  }

  /**
   * Clears the fragment's references to its views. The click listeners set in bind are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.nav = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvScore = null;
    target.tvCoupon = null;
  }
}
