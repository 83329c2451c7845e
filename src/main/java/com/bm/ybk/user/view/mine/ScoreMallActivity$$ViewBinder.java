/*
 * Binds the views of a ScoreMallActivity to its fields. The balance and order rows both get
 * listeners that forward to the activity's single onClick. The nav bar is looked up under R.id.nav
 * rather than nav_bar. unbind nulls every bound field.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

public class ScoreMallActivity$$ViewBinder<T extends ScoreMallActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup throws if its id is missing from the source, naming the field in the error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.nav, "field 'navBar'");
    view = finder.findRequiredView(source, R.id.gv_content, "field 'gvContent'");
    target.gvContent = finder.castView(view, R.id.gv_content, "field 'gvContent'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClick'");
    target.llBalance = finder.castView(view, R.id.ll_balance, "field 'llBalance'");
    // Debounced so rapid taps on the balance row open only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
    target.llOrder = finder.castView(view, R.id.ll_order, "field 'llOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field set in bind.
   */
  @Override public void unbind(T target) {
    target.navBar = null;
    target.gvContent = null;
    target.tvScore = null;
    target.llBalance = null;
    target.llOrder = null;
  }
}
