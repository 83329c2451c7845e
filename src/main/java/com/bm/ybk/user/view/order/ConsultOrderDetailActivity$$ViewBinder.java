/*
 * Attaches the consult order detail screen's views and click handlers to a
 * ConsultOrderDetailActivity through ButterKnife, and detaches the fields again on unbind. bind
 * looks up each required view by id, casts it to the field's declared type and stores it on the
 * target. For the chat row, the pay button and the product user row it also installs click
 * listeners that call the activity's handler methods. unbind later nulls the stored fields.
 */
package com.bm.ybk.user.view.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

public class ConsultOrderDetailActivity$$ViewBinder<T extends ConsultOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the target's layout is in place. Each findRequiredView fails with an error naming
   * the quoted field or method when the id is absent from source, so every id listed here must
   * exist in the activity's layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup below reuses the single local view variable, so each cast must directly follow
    // its own lookup.
    view = finder.findRequiredView(source, R.id.nav, "field 'navBar'");
    target.navBar = finder.castView(view, R.id.nav, "field 'navBar'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_product_other_price, "field 'tvProductOtherPrice'");
    target.tvProductOtherPrice = finder.castView(view, R.id.tv_product_other_price, "field 'tvProductOtherPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_sumPrice, "field 'tvProductSumPrice'");
    target.tvProductSumPrice = finder.castView(view, R.id.tv_product_sumPrice, "field 'tvProductSumPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_type, "field 'tvPriceType'");
    target.tvPriceType = finder.castView(view, R.id.tv_price_type, "field 'tvPriceType'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_commnet_perName, "field 'tvCommnetPerName'");
    target.tvCommnetPerName = finder.castView(view, R.id.tv_commnet_perName, "field 'tvCommnetPerName'");
    view = finder.findRequiredView(source, R.id.frb_rating, "field 'frbRating'");
    target.frbRating = finder.castView(view, R.id.frb_rating, "field 'frbRating'");
    view = finder.findRequiredView(source, R.id.tv_commnet_conent, "field 'tvCommnetConent'");
    target.tvCommnetConent = finder.castView(view, R.id.tv_commnet_conent, "field 'tvCommnetConent'");
    view = finder.findRequiredView(source, R.id.tv_commnet_time, "field 'tvCommnetTime'");
    target.tvCommnetTime = finder.castView(view, R.id.tv_commnet_time, "field 'tvCommnetTime'");
    // The description names both the field and the handler because this view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.rl_look_chat, "field 'rlLookChat' and method 'rlLookChat'");
    target.rlLookChat = finder.castView(view, R.id.rl_look_chat, "field 'rlLookChat'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // dispatched, so a quick double tap opens the chat only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rlLookChat();
      }
    });
    // Same pattern as the chat row: the pay button is both stored and wired to tvPay().
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvPay();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    // This row is only looked up to attach its listener and is never stored on the target, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_prodcut_user, "method 'rlProdcutUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rlProdcutUser();
      }
    });
  }

  /**
   * Only the fields are nulled. Listeners already set on the views stay attached to them.
   */
  @Override public void unbind(T target) {
    target.navBar = null;
    target.tvOrderNum = null;
    target.tvOrderType = null;
    target.ivHeader = null;
    target.tvProductOtherPrice = null;
    target.tvProductSumPrice = null;
    target.tvPriceType = null;
    target.tvOrderTime = null;
    target.tvPayType = null;
    target.tvCommnetPerName = null;
    target.frbRating = null;
    target.tvCommnetConent = null;
    target.tvCommnetTime = null;
    target.rlLookChat = null;
    target.tvPay = null;
    target.llComment = null;
  }
}
