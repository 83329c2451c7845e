/*
 * Renders each product order as one list row. convert first calls orderStatus, which sets the
 * status label and the two action buttons from the order's status. It then calls orderItemType,
 * which shows or hides the title bar, status text and extra price line according to orderType.
 * After that it loads a rounded square picture, fills in time, amount and project name, and shows
 * the coupon line through setConsupMoney. The call order matters: orderType "3" hides both buttons
 * after orderStatus has set them. Taps on the two buttons pass the row's item to the listeners
 * registered through the two setters.
 */
package com.bm.ybk.user.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.bean.ProductOrderBean;
import com.bm.ybk.user.util.ValidationUtil;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.QuickAdapter;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ProductOrderAdapter extends QuickAdapter<ProductOrderBean> {

    /**
     * Set through setleftBtnListener and called with the row's item when tv_left_btn is tapped; it
     * has to be set before any tap.
     */
    private LeftBtnListener leftBtnListener;
    /**
     * Set through setRightBtnListener and called with the row's item when tv_right_btn is tapped.
     */
    private RightBtnListener rightBtnListener;
    private Dialog dialog;

    public ProductOrderAdapter(Context context) {
        // Every row is inflated from item_product_order_time.
        super(context, R.layout.item_product_order_time);
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, final ProductOrderBean item) {
        // orderStatus must run before orderItemType, so that the "3" branch of orderItemType can
        // hide the buttons orderStatus just made visible.
        orderStatus(item.status, helper, item.orderType);
        orderItemType(helper, item);
        // picture takes priority over doctorHeadImg. When both are empty, no image request is made
        // and the ImageView keeps whatever it showed before.
        if (ValidationUtil.validateStringNotNull(item.picture)) {
            // 10dp is converted to pixels for the current screen density, so the corner rounding
            // looks the same on every device.
            int cornerRadius = DisplayUtil.dip2px(context, 10);
            // Width and height are read from the same dimen, so the image is resized and
            // center-cropped into a square.
            int heigth = (int) context.getResources().getDimension(R.dimen.product_order_pic_width);
            int width = (int) context.getResources().getDimension(R.dimen.product_order_pic_width);
            RequestCreator creator = Picasso.with(context)
                    .load(ValidationUtil.getPicUrl(item.picture))
                    .error(R.mipmap.default_icon)
                    .resize(width, heigth)
                    .centerCrop()
                    .transform(new RoundedTransformationBuilder().cornerRadius(cornerRadius)
                            .build());
            helper.setImageBuilder(R.id.iv_prodcut_order_pic, creator);
        } else if (ValidationUtil.validateStringNotNull(item.doctorHeadImg)) {
            int cornerRadius = DisplayUtil.dip2px(context, 10);
            int heigth = (int) context.getResources().getDimension(R.dimen.product_order_pic_width);
            int width = (int) context.getResources().getDimension(R.dimen.product_order_pic_width);
            RequestCreator creator = Picasso.with(context)
                    .load(ValidationUtil.getPicUrl(item.doctorHeadImg))
                    .error(R.mipmap.default_icon)
                    .resize(width, heigth)
                    .centerCrop()
                    .transform(new RoundedTransformationBuilder().cornerRadius(cornerRadius)
                            .build());
            helper.setImageBuilder(R.id.iv_prodcut_order_pic, creator);
        }

        // The time gets a text prefix and the amount a currency sign. Both come from item fields
        // concatenated as text, so a null field prints as "null".
        helper.setText(R.id.tv_item_time, "下单时间：" + item.orderDate)
                .setText(R.id.tv_sum_price, "￥"+item.actuallyPaid)
                .setText(R.id.tv_pro_name, item.projectName);
        // setConsupMoney only changes tv_other_price when orderType is "1".
        setConsupMoney(helper, item);
        // A new listener is attached on every bind, so a tap always reports the item currently
        // bound to this row.
        helper.setOnClickListener(R.id.tv_right_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightBtnListener.rightBtnListener(item);
            }
        });
        helper.setOnClickListener(R.id.tv_left_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftBtnListener.leftBtnListener(item);
            }
        });
    }

    public void setleftBtnListener(LeftBtnListener leftBtnListener) {
        this.leftBtnListener = leftBtnListener;
    }

    public interface LeftBtnListener {
        void leftBtnListener(ProductOrderBean item);
    }

    public void setRightBtnListener(RightBtnListener rightBtnListener) {
        this.rightBtnListener = rightBtnListener;
    }

    public interface RightBtnListener {
        void rightBtnListener(ProductOrderBean item);
    }

    /**
     * Works out the coupon discount as projectPrice minus actuallyPaid. Both are turned into text
     * and parsed, so they must read as numbers. For example, 100 and 80 give 20.0, shown as "(优惠劵
     * -￥20.0)". A result of zero or below clears the text. Other order types leave the text
     * untouched.
     */
    public void setConsupMoney(BaseAdapterHelper helper, ProductOrderBean item) {
        if (item.orderType.equals("1")) {
            Double comsupMoney = Double.parseDouble(item.projectPrice + "") - Double.parseDouble(item.actuallyPaid + "");
            if (comsupMoney > 0) {
                helper.setText(R.id.tv_other_price, "(优惠劵 -￥" + comsupMoney + ")");
            } else {
                helper.setText(R.id.tv_other_price, "");
            }
        }
    }

    /**
     * Sets the row layout by orderType. "1" shows the title bar and hides the status text. "2"
     * hides the title bar and shows the status through setOrderStutas. "3" does the same and also
     * hides both buttons and the price line, and relabels the total. Any other value changes
     * nothing, so those views keep their earlier state.
     */
    public void orderItemType(BaseAdapterHelper helper, ProductOrderBean item) {
        switch (item.orderType) {
            case "1":
                ((RelativeLayout) helper.getView(R.id.rl_title)).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_title_line).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_item_status)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_other_price)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_give_money)).setText("合计：");
                if (item.orderType.equals("0")) {
                    helper.setText(R.id.tv_pro_type, "(评估)");
                    helper.setText(R.id.tv_item_name, item.doctorName);
                } else {
                    helper.setText(R.id.tv_pro_type, "");
                    helper.setText(R.id.tv_item_name, item.doctorName);
                }
                break;
            case "2":
                ((RelativeLayout) helper.getView(R.id.rl_title)).setVisibility(View.GONE);
                helper.getView(R.id.view_title_line).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_item_status)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_other_price)).setVisibility(View.VISIBLE);
                setOrderStutas(helper, item);
                ((TextView) helper.getView(R.id.tv_give_money)).setText("合计：");
                // orderType "2" keeps both buttons as orderStatus left them. Only "3" hides them.
                helper.setText(R.id.tv_item_name, item.doctorName);
                break;
            case "3":
                ((RelativeLayout) helper.getView(R.id.rl_title)).setVisibility(View.GONE);
                helper.getView(R.id.view_title_line).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_item_status)).setVisibility(View.VISIBLE);
                setOrderStutas(helper, item);
                ((TextView) helper.getView(R.id.tv_right_btn)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_left_btn)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_other_price)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_give_money)).setText("送心意金额：");
                helper.setText(R.id.tv_item_name, item.doctorName);
                break;
        }
    }


    /**
     * Sets tv_item_status text and colour only for statuses "0", "3", "4" and "8". Any other
     * status leaves that view's earlier text and colour in place. Only orderItemType calls it, for
     * types "2" and "3".
     */
    public void setOrderStutas(BaseAdapterHelper helper, ProductOrderBean item) {
        switch (item.status) {
            case "0": //待付款
                ((TextView) helper.getView(R.id.tv_item_status)).setTextColor(context.getResources().getColor(R.color.main));
                helper.setText(R.id.tv_item_status, "待付款");
                break;
            case "3": //待评价
                ((TextView) helper.getView(R.id.tv_item_status)).setTextColor(context.getResources().getColor(R.color.main));
                helper.setText(R.id.tv_item_status, "待评价");
                break;
            case "4": //已完成
                ((TextView) helper.getView(R.id.tv_item_status)).setTextColor(context.getResources().getColor(R.color.main));
                helper.setText(R.id.tv_item_status, "已完成");
                break;
            case "8": //已取消
                ((TextView) helper.getView(R.id.tv_item_status)).setTextColor(context.getResources().getColor(R.color.text_color_shallow));
                helper.setText(R.id.tv_item_status, "已取消");
                break;
        }
    }

    /**
     * Uses status, plus orderType for the right button's wording, to set the status label and the
     * two buttons. The left button's style is reset first because status "4" switches it to a red
     * background with white text. Without the reset, a view bound earlier to a completed order
     * would carry that style over. An unlisted status leaves the labels and visibility from the
     * previous bind.
     */
    public void orderStatus(String stutas, BaseAdapterHelper helper, String orderType) {
        ((TextView) helper.getView(R.id.tv_left_btn)).setBackgroundResource(R.drawable.shape_white);
        ((TextView) helper.getView(R.id.tv_left_btn)).setTextColor(context.getResources().getColor(R.color.text_color_shallow));
        switch (stutas) {
            case "0": // 待付款
                helper.setText(R.id.tv_pro_stutas, "待付款");
                helper.setText(R.id.tv_right_btn, "   付款   ");
                helper.setText(R.id.tv_left_btn, "   取消   ");
                ((TextView) helper.getView(R.id.tv_right_btn)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_left_btn)).setVisibility(View.VISIBLE);
                break;
            case "1": // 待服务
                helper.setText(R.id.tv_pro_stutas, "待服务");
                helper.setText(R.id.tv_right_btn, "   确认   ");
                helper.setText(R.id.tv_left_btn, "   取消   ");
                ((TextView) helper.getView(R.id.tv_right_btn)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_left_btn)).setVisibility(View.VISIBLE);
                break;
            // This status has no action, so both buttons are hidden.
            case "2": // 待录档
                helper.setText(R.id.tv_pro_stutas, "待录档");
                ((TextView) helper.getView(R.id.tv_right_btn)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_left_btn)).setVisibility(View.GONE);
                break;
            // Only the right button stays, for the review action.
            case "3": // 待评价
                helper.setText(R.id.tv_pro_stutas, "待评价");
                helper.setText(R.id.tv_right_btn, "   评价   ");
                ((TextView) helper.getView(R.id.tv_left_btn)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_right_btn)).setVisibility(View.VISIBLE);
                break;
            case "4": // 交易完成
                helper.setText(R.id.tv_pro_stutas, "交易完成");
                // orderType "1" gets a booking-again label and every other type gets a
                // consult-again label. The same split is used under status "8".
                if (orderType.equals("1")) {
                    helper.setText(R.id.tv_right_btn, "再次预约");
                } else {
                    helper.setText(R.id.tv_right_btn, "再次咨询");
                }
                helper.setText(R.id.tv_left_btn, "   分享   ");
                ((TextView) helper.getView(R.id.tv_right_btn)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_left_btn)).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_left_btn)).setTextColor(context.getResources().getColor(R.color.white));
                ((TextView) helper.getView(R.id.tv_left_btn)).setBackgroundResource(R.drawable.shape_red);
                break;
            // A cancelled order hides the left button and offers only the retry action on the
            // right.
            case "8": // 交易取消
                helper.setText(R.id.tv_pro_stutas, "交易取消");
                if (orderType.equals("1")) {
                    helper.setText(R.id.tv_right_btn, "重新预约");
                } else {
                    helper.setText(R.id.tv_right_btn, "重新咨询");
                }
                ((TextView) helper.getView(R.id.tv_left_btn)).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tv_right_btn)).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * An event object carrying a single int type, fixed when it is constructed.
     */
    public static class SwitchToCommentsFragmentEvent {
        public int type;

        public SwitchToCommentsFragmentEvent(int type) {
            this.type = type;
        }
    }

}
