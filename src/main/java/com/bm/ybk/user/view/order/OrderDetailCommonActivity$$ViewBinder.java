/*
 * Wires the order detail screen's layout into a generated-style ButterKnife binder for
 * OrderDetailCommonActivity (or a subclass). bind looks up every view by resource id in source,
 * casts it to the type of the matching field and stores it on the target. Four of those views also
 * get click listeners that call a method on the target. unbind later clears every field that bind
 * set. Fields must not be read before bind runs, and they read as null after unbind.
 */
package com.bm.ybk.user.view.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.ybk.user.R;
import com.bm.ybk.user.widget.NavBar;

/**
 * The generic bound lets one binder serve OrderDetailCommonActivity and any subclass, since it
 * only touches fields and methods declared on that class.
 */
public class OrderDetailCommonActivity$$ViewBinder<T extends OrderDetailCommonActivity>
    implements ButterKnife.ViewBinder<T>
{
    /**
     * Called once per target, normally right after the content view is set. Every lookup is
     * required, so this method either assigns every field or throws part way. Fields set before
     * the failing lookup keep their values.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not a NavBar. The quoted description only labels those error messages.
        target.nav = ((NavBar)finder.castView((View)finder.findRequiredView(source, R.id.nav, "field 'nav'"), R.id.nav, "field 'nav'"));
        target.tvName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'"));
        target.tvPhone = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'"));
        target.tvAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'"));
        target.tvFloorNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_floor_num, "field 'tvFloorNum'"), R.id.tv_floor_num, "field 'tvFloorNum'"));
        target.tvOrderNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'"));
        target.ivHeader = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'"), R.id.iv_header, "field 'ivHeader'"));
        target.tvProductPersonName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_product_person_name, "field 'tvProductPersonName'"), R.id.tv_product_person_name, "field 'tvProductPersonName'"));
        target.ivProductPic = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_product_pic, "field 'ivProductPic'"), R.id.iv_product_pic, "field 'ivProductPic'"));
        target.tvProductTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'"), R.id.tv_product_title, "field 'tvProductTitle'"));
        target.tvProductPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'"), R.id.tv_product_price, "field 'tvProductPrice'"));
        target.tvProductOtherPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_product_other_price, "field 'tvProductOtherPrice'"), R.id.tv_product_other_price, "field 'tvProductOtherPrice'"));
        target.tvProductSumPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_product_sumPrice, "field 'tvProductSumPrice'"), R.id.tv_product_sumPrice, "field 'tvProductSumPrice'"));
        target.llThirdCommnet = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_third_commnet, "field 'llThirdCommnet'"), R.id.ll_third_commnet, "field 'llThirdCommnet'"));
        target.recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'"));
        target.tvComeTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_come_time, "field 'tvComeTime'"), R.id.tv_come_time, "field 'tvComeTime'"));
        target.tvOrderBackups = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_backups, "field 'tvOrderBackups'"), R.id.tv_order_backups, "field 'tvOrderBackups'"));
        target.tvOrderTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'"));
        target.tvPayType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'"));
        target.llButtomBtn = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_buttom_btn, "field 'llButtomBtn'"), R.id.ll_buttom_btn, "field 'llButtomBtn'"));
        // This view is looked up once and reused for both the field and the listener. That is why
        // the description names the field and the handler method together.
        View cancelView = (View)finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'cancelBtn'");
        target.tvCancel = ((TextView)finder.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'"));
        // ButterKnife's DebouncingOnClickListener drops further clicks until a re-enable task
        // posted to the main thread runs. A quick double tap on cancel therefore reaches cancelBtn
        // only once.
        cancelView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                // The listener calls through the captured target parameter, not through the
                // tvCancel field. Clearing fields in unbind does not stop this call.
                target.cancelBtn();
            }
        });
        // Same pattern as cancel: the pay view is stored in tvPay and its clicks go to trueBtn.
        View payView = (View)finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'trueBtn'");
        target.tvPay = ((TextView)finder.castView(payView, R.id.tv_pay, "field 'tvPay'"));
        payView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.trueBtn();
            }
        });
        // These two plain field lookups sit between the listener blocks. Their position does not
        // matter, because each lookup is independent of the others.
        target.tvOrderType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'"), R.id.tv_order_type, "field 'tvOrderType'"));
        target.llPayWay = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay'"), R.id.ll_pay_way, "field 'llPayWay'"));
        // The product user row is both a field and a click target that calls productUser.
        View productUserView = (View)finder.findRequiredView(source, R.id.rl_prodcut_user, "field 'rlProdcutUser' and method 'productUser'");
        target.rlProdcutUser = ((RelativeLayout)finder.castView(productUserView, R.id.rl_prodcut_user, "field 'rlProdcutUser'"));
        productUserView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.productUser();
            }
        });
        // Last binding step: the product info row becomes rlProdcutInfo, and its clicks call
        // productInfo.
        View productInfoView = (View)finder.findRequiredView(source, R.id.rl_prodcut_info, "field 'rlProdcutInfo' and method 'productInfo'");
        target.rlProdcutInfo = ((RelativeLayout)finder.castView(productInfoView, R.id.rl_prodcut_info, "field 'rlProdcutInfo'"));
        productInfoView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.productInfo();
            }
        });
    }
    
    /**
     * Sets to null exactly the fields that bind assigned, so the target stops holding references
     * to its views. It does not remove the four click listeners, which stay on the views and still
     * point at the target.
     */
    @Override
    public void unbind(T target)
    {
        target.nav = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvFloorNum = null;
        target.tvOrderNum = null;
        target.ivHeader = null;
        target.tvProductPersonName = null;
        target.ivProductPic = null;
        target.tvProductTitle = null;
        target.tvProductPrice = null;
        target.tvProductOtherPrice = null;
        target.tvProductSumPrice = null;
        target.llThirdCommnet = null;
        target.recyclerView = null;
        target.tvComeTime = null;
        target.tvOrderBackups = null;
        target.tvOrderTime = null;
        target.tvPayType = null;
        target.llButtomBtn = null;
        // tvCancel and tvPay are cleared like the others, but their views keep the listeners
        // installed in bind.
        target.tvCancel = null;
        target.tvPay = null;
        target.tvOrderType = null;
        target.llPayWay = null;
        target.rlProdcutUser = null;
        target.rlProdcutInfo = null;
    }
}
