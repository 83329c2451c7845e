/*
 * Binds the views of a ScoreGoodsDetailsActivity to its fields and makes the confirm text forward
 * clicks to the activity's no-argument onClick. unbind nulls every bound field.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

public class ScoreGoodsDetailsActivity$$ViewBinder<T extends ScoreGoodsDetailsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup throws if its id is missing from the source. The error names the field through the
   * quoted description.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.nav_bar, "field 'navBar'");
    view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'");
    target.ivContent = finder.castView(view, R.id.iv_content, "field 'ivContent'");
    view = finder.findRequiredView(source, R.id.tv_total_score, "field 'tvTotalScore'");
    target.tvTotalScore = finder.castView(view, R.id.tv_total_score, "field 'tvTotalScore'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // The debouncing listener collapses rapid repeat taps, so a double tap does not open two
    // exchange screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // No view is passed because the target's onClick takes no parameter.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.wb_content, "field 'wbContent'");
    target.wbContent = finder.castView(view, R.id.wb_content, "field 'wbContent'");
  }

  /**
   * Clears each field assigned in bind so the activity no longer references its views.
   */
  @Override public void unbind(T target) {
    target.navBar = null;
    target.ivContent = null;
    target.tvTotalScore = null;
    target.tvName = null;
    target.tvConfirm = null;
    target.wbContent = null;
  }
}
