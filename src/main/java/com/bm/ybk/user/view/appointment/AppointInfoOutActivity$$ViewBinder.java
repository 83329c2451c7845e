/*
 * Binds the order-form activity's fourteen view fields to their layout ids and gives four views
 * click handlers that call methods on the activity. For each field, bind looks the view up through
 * the ButterKnife finder and casts it to the field's type. The quoted text names the field or
 * method, so a lookup failure can say which one was meant. unbind nulls the same fourteen fields
 * and does not touch the listeners.
 */
package com.bm.ybk.user.view.appointment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

public class AppointInfoOutActivity$$ViewBinder<T extends AppointInfoOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source, so a
    // layout without any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.nav, "field 'navBar'");
    // castView converts the found View to the declared type of navBar; a layout whose view at this
    // id has another class fails at this point.
    target.navBar = finder.castView(view, R.id.nav, "field 'navBar'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_pro_title, "field 'tvProTitle'");
    target.tvProTitle = finder.castView(view, R.id.tv_pro_title, "field 'tvProTitle'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.et_mark, "field 'etMark'");
    target.etMark = finder.castView(view, R.id.et_mark, "field 'etMark'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_sum_money, "field 'tvSumMoney'");
    target.tvSumMoney = finder.castView(view, R.id.tv_sum_money, "field 'tvSumMoney'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_show_address, "field 'llShowAddress'");
    target.llShowAddress = finder.castView(view, R.id.ll_show_address, "field 'llShowAddress'");
    view = finder.findRequiredView(source, R.id.tv_add_new_address, "field 'tvAddNewAddress'");
    target.tvAddNewAddress = finder.castView(view, R.id.tv_add_new_address, "field 'tvAddNewAddress'");
    view = finder.findRequiredView(source, R.id.tv_add_name, "field 'tvAddName'");
    target.tvAddName = finder.castView(view, R.id.tv_add_name, "field 'tvAddName'");
    view = finder.findRequiredView(source, R.id.tv_add_phone, "field 'tvAddPhone'");
    target.tvAddPhone = finder.castView(view, R.id.tv_add_phone, "field 'tvAddPhone'");
    view = finder.findRequiredView(source, R.id.tv_price_num, "field 'tvPriceNum'");
    target.tvPriceNum = finder.castView(view, R.id.tv_price_num, "field 'tvPriceNum'");
    // ll_address gets no field because only its click is used, so the local view is reused and
    // then overwritten by the next lookup.
    view = finder.findRequiredView(source, R.id.ll_address, "method 'rLSelectedConnacts'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the earlier one has been
    // handled, so a double tap does not open the contact picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rLSelectedConnacts();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_time, "method 'llTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llTime();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'llCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llCoupon();
      }
    });
    // The submit button also goes through the debounced listener, so a quick double tap shows the
    // confirm dialog only once.
    view = finder.findRequiredView(source, R.id.tv_submit_order, "method 'tvSubmitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmitOrder();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.navBar = null;
    target.ivPic = null;
    target.tvProTitle = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.etMark = null;
    target.tvCoupon = null;
    target.tvSumMoney = null;
    target.scrollView = null;
    target.llShowAddress = null;
    target.tvAddNewAddress = null;
    target.tvAddName = null;
    target.tvAddPhone = null;
    target.tvPriceNum = null;
  }
}
