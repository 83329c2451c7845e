/*
 * Connects an order-detail screen's views to the target activity's fields. bind looks up each view
 * by resource id in source, casts it to the field's type and stores it. For four clickable views
 * it also installs a debounced click listener that calls the matching handler on the target.
 * unbind clears every field that bind set, so bind must run before the target reads any of these
 * fields, and unbind only after it no longer needs them.
 */
package com.bm.ybk.user.view.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;

/**
 * T is bounded to the activity, so the field writes and handler calls below compile against its
 * members, and one binder serves the activity and any subclass of it.
 */
public class OrderDetailFinishAndCommentActivity$$ViewBinder<T extends OrderDetailFinishAndCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each field is assigned from it right after its lookup,
    // and each listener goes on the view found just before it.
    View view;
    // findRequiredView throws an exception that quotes the description string when the id is
    // absent. A layout missing any of these ids therefore stops binding at that point instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    // castView converts to the declared field type. A view of another class raises an error naming
    // the field rather than a bare ClassCastException.
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.iv_product_shoppingName_pic, "field 'ivProductShoppingNamePic'");
    target.ivProductShoppingNamePic = finder.castView(view, R.id.iv_product_shoppingName_pic, "field 'ivProductShoppingNamePic'");
    view = finder.findRequiredView(source, R.id.tv_product_shopping_name, "field 'tvProductShoppingName'");
    target.tvProductShoppingName = finder.castView(view, R.id.tv_product_shopping_name, "field 'tvProductShoppingName'");
    view = finder.findRequiredView(source, R.id.iv_product_pic, "field 'ivProductPic'");
    target.ivProductPic = finder.castView(view, R.id.iv_product_pic, "field 'ivProductPic'");
    view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
    target.tvProductTitle = finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_other_price, "field 'tvProductOtherPrice'");
    target.tvProductOtherPrice = finder.castView(view, R.id.tv_product_other_price, "field 'tvProductOtherPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_sumPrice, "field 'tvProductSumPrice'");
    target.tvProductSumPrice = finder.castView(view, R.id.tv_product_sumPrice, "field 'tvProductSumPrice'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_come_time, "field 'tvComeTime'");
    target.tvComeTime = finder.castView(view, R.id.tv_come_time, "field 'tvComeTime'");
    view = finder.findRequiredView(source, R.id.tv_order_backups, "field 'tvOrderBackups'");
    target.tvOrderBackups = finder.castView(view, R.id.tv_order_backups, "field 'tvOrderBackups'");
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
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    // The description names both the field and the click method, so a missing view reports that
    // both depend on it.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'commentOnclick'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    // The listener goes on the same view just stored in tvComment. DebouncingOnClickListener
    // ignores a click that arrives while the previous one is still being handled, so quick
    // repeated taps call commentOnclick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // target is final so the anonymous listener can capture it. The view holds the listener,
          // and the listener holds the target, for as long as the view lives.
          target.commentOnclick();
        }
      });
    // This follows the same order as the comment view: find the view, store it in the field, then
    // attach the listener that calls addressOnclick.
    view = finder.findRequiredView(source, R.id.ll_product_address, "field 'llProductAddress' and method 'addressOnclick'");
    target.llProductAddress = finder.castView(view, R.id.ll_product_address, "field 'llProductAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.addressOnclick();
        }
      });
    // A tap on this layout calls productInfoOnclick on the target.
    view = finder.findRequiredView(source, R.id.rl_prodcut_info, "field 'rlProdcutInfo' and method 'productInfoOnclick'");
    target.rlProdcutInfo = finder.castView(view, R.id.rl_prodcut_info, "field 'rlProdcutInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.productInfoOnclick();
        }
      });
    // This is the last clickable view; lookHistoryOnclick runs on tap.
    view = finder.findRequiredView(source, R.id.rl_look_history, "field 'rlLookHistory' and method 'lookHistoryOnclick'");
    target.rlLookHistory = finder.castView(view, R.id.rl_look_history, "field 'rlLookHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.lookHistoryOnclick();
        }
      });
    // The views from here on are stored only, with no listener, so the activity decides what they
    // show.
    view = finder.findRequiredView(source, R.id.ll_third_commnet, "field 'llThirdCommnet'");
    target.llThirdCommnet = finder.castView(view, R.id.ll_third_commnet, "field 'llThirdCommnet'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_no_comment, "field 'llNoComment'");
    target.llNoComment = finder.castView(view, R.id.ll_no_comment, "field 'llNoComment'");
  }

  /**
   * Nulls each field bind assigned, one for one, so the target keeps no view references after
   * unbinding. The click listeners are not removed; they remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvOrderNum = null;
    target.ivProductShoppingNamePic = null;
    target.tvProductShoppingName = null;
    target.ivProductPic = null;
    target.tvProductTitle = null;
    target.tvProductPrice = null;
    target.tvProductOtherPrice = null;
    target.tvProductSumPrice = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvComeTime = null;
    target.tvOrderBackups = null;
    target.tvOrderTime = null;
    target.tvPayType = null;
    target.tvCommnetPerName = null;
    target.frbRating = null;
    target.tvCommnetConent = null;
    target.tvCommnetTime = null;
    target.tvOrderType = null;
    target.tvComment = null;
    target.llProductAddress = null;
    target.rlProdcutInfo = null;
    target.rlLookHistory = null;
    target.llThirdCommnet = null;
    target.recyclerView = null;
    target.llNoComment = null;
  }
}
