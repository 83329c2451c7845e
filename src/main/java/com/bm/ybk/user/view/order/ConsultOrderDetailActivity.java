/*
 * Displays one consultation order: the launching intent supplies the order id, a type and a status
 * string, and init asks the presenter to load the order by id. The presenter's callback,
 * renderConsultOrderDetailView, stores the result in detail and fills in the header, prices,
 * payment type and comment. The status text and the visibility of the pay, comment and chat
 * sections come from the intent extras, not from the loaded order. The click handlers for paying,
 * opening the chat conversation and opening the doctor's page all read detail. A token error logs
 * the user out and returns to login.
 */
package com.bm.ybk.user.view.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.OrderDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.ConsultOrderDetailPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.ConsultOrderDetailView;
import com.bm.ybk.user.view.mine.UserRechargePayActivity;
import com.bm.ybk.user.view.recovery.ServerDetailActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.FlexibleRatingBar;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class ConsultOrderDetailActivity extends BaseActivity<ConsultOrderDetailView, ConsultOrderDetailPresenter> implements ConsultOrderDetailView {

    @Bind(R.id.nav)
    NavBar navBar;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_order_type)
    TextView tvOrderType;
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.tv_product_other_price)
    TextView tvProductOtherPrice;
    @Bind(R.id.tv_product_sumPrice)
    TextView tvProductSumPrice;
    @Bind(R.id.tv_price_type)
    TextView tvPriceType;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_commnet_perName)
    TextView tvCommnetPerName;
    @Bind(R.id.frb_rating)
    FlexibleRatingBar frbRating;
    @Bind(R.id.tv_commnet_conent)
    TextView tvCommnetConent;
    @Bind(R.id.tv_commnet_time)
    TextView tvCommnetTime;
    @Bind(R.id.rl_look_chat)
    RelativeLayout rlLookChat;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Stays null until the presenter delivers the order. The pay and doctor-page handlers check
     * for that, while the chat handler and getSubmitOrderBean dereference it directly.
     */
    private OrderDetailBean detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult_order_detail;
    }


    /**
     * status is stored as a String and compared against "0", "3", "4" and "8" below. orderId is
     * stored as an int and later turned into a string for the request.
     */
    public static Intent getLaunchIntent(Context contex, int orderId, String status, int type) {
        return new Intent(contex, ConsultOrderDetailActivity.class).putExtra("orderId", orderId).putExtra("type", type).putExtra("status", status);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        navBar.setTitle("订单详情");
        initOrderView();
        // A missing orderId extra falls back to 0 and is sent as "0".
        presenter.requestOrderDetailData("" + getIntent().getIntExtra("orderId", 0));
    }

    public void initOrderView() {
        // Type 0 only ever shows the comment block, and only for status "4". Any other type hides
        // the comment block and shows the pay button only for status "0". The status extra must be
        // present, because switching on or calling equals on a null String throws a
        // NullPointerException.
        if (getIntent().getIntExtra("type", 0) == 0) {
            switch (getIntent().getStringExtra("status")) {
                case "4":
                    llComment.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            llComment.setVisibility(View.GONE);
            if (getIntent().getStringExtra("status").equals("0"))
                tvPay.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_pay)
    public void tvPay() {
        // Ignored until the order has loaded, because the amount and the submit bean both come
        // from detail.
        if (detail != null) {
            // The paid amount is passed as its string form, for example 80 becomes "80", together
            // with the fixed tag "giveOrder".
            startActivity(UserRechargePayActivity.getLaunchIntent(this, "" + detail.actuallyPaid, "giveOrder",
                    getSubmitOrderBean(), "", ""));
        }
    }

    /**
     * Copies only the doctor id, order number and paid amount into a new bean. It reads detail
     * without a check, so callers must wait until the order has loaded.
     */
    public SubmitOrderBean getSubmitOrderBean() {
        SubmitOrderBean order = new SubmitOrderBean();
        order.doctorId = detail.doctorId;//服务号
        order.number = detail.number;//订单号
        order.actuallyPaid = detail.actuallyPaid;//实付金额
        return order;
    }

    @Override
    protected ConsultOrderDetailPresenter createPresenter() {
        return new ConsultOrderDetailPresenter();
    }


    @OnClick(R.id.rl_look_chat)
    public void rlLookChat() {
        // The chat row is made visible only in renderConsultOrderDetailView, for status "3" or
        // "8", and only after detail has been assigned.
        if (RongIM.getInstance() != null) {

            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                    .appendQueryParameter("targetId", detail.doctorId + "").appendQueryParameter("title", detail.doctorName)
                    .appendQueryParameter("leftTime", detail.leftTime + "").appendQueryParameter("evaluate", getIsEvaluate())
                    .build();
            startActivity(new Intent("android.intent.action.VIEW", uri));
        } else
            showToast("通讯异常，连接失败");
    }

    /**
     * Returns the string form used in the chat URI: "true" once the order has a comment, otherwise
     * "false".
     */
    public String getIsEvaluate() {
        return detail.comment == null ? "false" : "true";
    }

    @Override
    public void renderConsultOrderDetailView(OrderDetailBean bean) {
        detail = bean;
        tvOrderNum.setText("订单号：" + bean.number);
        // A status outside the four handled cases leaves the status text and the chat row
        // unchanged.
        switch ((getIntent().getStringExtra("status"))) {
            case "0":
                tvOrderType.setText("待付款");
                break;
            case "3":
                tvOrderType.setText("待评价");
                rlLookChat.setVisibility(View.VISIBLE);
                break;
            case "4":
                tvOrderType.setText("已完成");
                break;
            case "8":
                tvOrderType.setText("已取消");
                rlLookChat.setVisibility(View.VISIBLE);
                break;
        }
        if (ValidationUtil.validateStringNotNull(bean.doctorHeadImg)) {
            int heigth = (int) getResources().getDimension(R.dimen.product_order_detail_header_height);
            // The image is cropped to a square whose side is the header height dimension, then
            // clipped to an oval. A load failure shows the default header image.
            Picasso.with(this).load(ValidationUtil.getPicUrl(ValidationUtil.getPicUrl(bean.doctorHeadImg))).error(R.mipmap.default_header).
                    resize(heigth, heigth).centerCrop().transform(new RoundedTransformationBuilder().oval(true).build()).into(ivHeader);
        }

        // For a non-zero type this text is overwritten with "" a few lines below.
        tvProductOtherPrice.setText(setConsupMoney(bean));
        tvProductSumPrice.setText("￥" + bean.actuallyPaid);
        tvOrderTime.setText(bean.orderDate);
        tvPayType.setText(getPayType(bean.payType));
        // Without a comment the comment views keep their layout defaults. The rating bar is
        // disabled so the score is display-only.
        if (bean.comment != null) {
            tvCommnetPerName.setText(bean.comment.nickName);
            frbRating.setEnabled(false);
            frbRating.setRating(bean.comment.score);
            tvCommnetConent.setText(bean.comment.content);
            tvCommnetTime.setText(bean.comment.createDate);
        }
        if (getIntent().getIntExtra("type", 0) == 0) {
            tvPriceType.setText("合计：");
        } else {
            tvPriceType.setText("实付：");
            tvProductOtherPrice.setText("");
        }
    }

    /**
     * Maps the numeric codes 1 to 4 to labels. A null or empty code, or any other value, falls
     * through to the unpaid label.
     */
    public String getPayType(String payType) {
        //1 余额支付  2 支付宝  3 微信 4线下   其他为未支付
        if (ValidationUtil.validateStringNotNull(payType)) {
            switch (payType) {
                case "1":
                    return "余额支付";
                case "2":
                    return "支付宝支付";
                case "3":
                    return "微信支付";
                case "4":
                    return "线下支付";
            }
        }
        return "未支付";
    }

    /**
     * Shows the coupon saving as the list price minus the amount paid. For example, projectPrice
     * 100 and actuallyPaid 80 give discount 20.0 and the text "(优惠劵 -￥20.0)". A difference of zero
     * or less leaves the text empty. Both values are parsed from their string forms, so a
     * non-numeric value throws a NumberFormatException.
     */
    public String setConsupMoney(OrderDetailBean bean) {
        String consupMoney = "";
        if (ValidationUtil.validateStringNotNull("" + bean.projectPrice) && ValidationUtil.validateStringNotNull("" + bean.actuallyPaid)) {
            Double discount = Double.parseDouble("" + bean.projectPrice) - Double.parseDouble("" + bean.actuallyPaid);
            if (discount > 0)
                consupMoney = "(优惠劵 -￥" + discount + ")";
        }
        return consupMoney;
    }

    @OnClick(R.id.rl_prodcut_user)
    public void rlProdcutUser() {
        if (detail != null) {
            // Opens the doctor's service page using the doctor id of the loaded order.
            startActivity(ServerDetailActivity.getLaunchIntent(this, 0, detail.doctorId, ""));
        }
    }

    /**
     * The order matters: the session is marked as logged out and the stored user is cleared before
     * the login screen starts, then this screen is finished so Back cannot return to it.
     */
    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
