/*
 * Wires GiveLoveMoneyActivity's view fields and its give-love click handler to the inflated layout
 * through ButterKnife. bind looks up each view by id in source, casts it into the matching field
 * of the target, and puts a click listener on tv_give_love that calls submitLove. unbind nulls the
 * same eight fields. bind has to run before the activity reads any of these fields.
 */
package com.bm.ybk.user.view.recovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

public class GiveLoveMoneyActivity$$ViewBinder<T extends GiveLoveMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that error; castView converts to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_workTime, "field 'tvWorkTime'");
    target.tvWorkTime = finder.castView(view, R.id.tv_workTime, "field 'tvWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_care, "field 'tvCare'");
    target.tvCare = finder.castView(view, R.id.tv_care, "field 'tvCare'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_love, "field 'tvLove'");
    target.tvLove = finder.castView(view, R.id.tv_love, "field 'tvLove'");
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.ll_money, "field 'llMoney'");
    // The give-love view is not kept in a field; only its listener is attached, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_give_love, "method 'submitLove'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap calls submitLove once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitLove();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on the tv_give_love view.
   */
  @Override
  public void unbind(T target) {
    target.ivHeader = null;
    target.tvName = null;
    target.tvWorkTime = null;
    target.tvCare = null;
    target.tvInfo = null;
    target.tvLove = null;
    target.nav = null;
    target.llMoney = null;
  }
}
