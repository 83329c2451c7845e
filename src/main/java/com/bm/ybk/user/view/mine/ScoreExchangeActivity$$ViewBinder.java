/*
 * Binds the views of a ScoreExchangeActivity to its fields and routes its clicks. bind looks up
 * each view by resource id in the source, casts it to the field's type and stores it on the
 * target. It also gives the confirm button and the top address row click listeners that forward to
 * target.onClick. unbind sets every bound field back to null so the activity stops holding view
 * references. The fields are only usable between these two calls.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

/**
 * Binder keyed to ScoreExchangeActivity and its subclasses; it writes the package-visible fields
 * directly, so those fields must not become private.
 */
public class ScoreExchangeActivity$$ViewBinder<T extends ScoreExchangeActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView throws if the id is absent from source, and the quoted text names the
   * field in that error. So a layout missing any of these fifteen ids fails here rather than later
   * with a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_bar, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.nav_bar, "field 'navBar'");
    view = finder.findRequiredView(source, R.id.tv_choice, "field 'tvChoice'");
    target.tvChoice = finder.castView(view, R.id.tv_choice, "field 'tvChoice'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_house_number, "field 'tvHouseNumber'");
    target.tvHouseNumber = finder.castView(view, R.id.tv_house_number, "field 'tvHouseNumber'");
    view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'");
    target.ivContent = finder.castView(view, R.id.iv_content, "field 'ivContent'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    // The description mentions both the field and 'onClick' because this view is stored and also
    // wired to a click handler.
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    // The debouncing listener collapses rapid repeat taps into one doClick. Without it, a quick
    // double tap on confirm could submit the exchange twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'etRemarks'");
    target.etRemarks = finder.castView(view, R.id.et_remarks, "field 'etRemarks'");
    // The top row shares the same onClick as confirm; the activity tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onClick'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.ll_door, "field 'llDoor'");
    target.llDoor = finder.castView(view, R.id.ll_door, "field 'llDoor'");
  }

  /**
   * Clears every reference set in bind, in the same set of fields. A field added to bind must also
   * be nulled here or the view outlives the activity.
   */
  @Override public void unbind(T target) {
    target.navBar = null;
    target.tvChoice = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvHouseNumber = null;
    target.ivContent = null;
    target.tvGoodsName = null;
    target.tvScore = null;
    target.btConfirm = null;
    target.etRemarks = null;
    target.rlTop = null;
    target.llInfo = null;
    target.llAddress = null;
    target.llDoor = null;
  }
}
