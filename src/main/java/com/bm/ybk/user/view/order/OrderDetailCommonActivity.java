/*
 * Shows the details of a single service order and lets the user pay, confirm or cancel it
 * depending on the order's status. The launch intent carries an order id and a status type. init
 * uses the type to set the status label and bottom buttons, then asks the presenter to load the
 * order. The presenter calls back into renderView, which stores the loaded bean so that the click
 * handlers and helper methods can read it later. Cancel and confirm actions go through
 * confirmation dialogs to the presenter. Their success callbacks post an RxBus event and close the
 * screen.
 */
package com.bm.ybk.user.view.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.common.util.DialogHelp;
import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.ProductOrderAdapter;
import com.bm.ybk.user.adapter.RecyclerViewAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.FinishOrderDetailBean;
import com.bm.ybk.user.model.bean.OrderDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.OrderDetailParsenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.OrderDetailCommonView;
import com.bm.ybk.user.view.mine.UserRechargePayActivity;
import com.bm.ybk.user.view.recovery.ProjectDetailActivity;
import com.bm.ybk.user.view.recovery.ServerDetailActivity;
import com.bm.ybk.user.view.rehabilitation.RehabilitationStoreDetailActivity;
import com.bm.ybk.user.widget.FullyLinearLayoutManager;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.corelibs.views.zoom.MultiZoomImageActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailCommonActivity extends BaseActivity<OrderDetailCommonView, OrderDetailParsenter>
implements OrderDetailCommonView, RecyclerViewAdapter.VedioItemListener, DialogHelp.DialogTrueCallBack {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_floor_num)
    TextView tvFloorNum;
    @Bind(R.id.iv_product_pic)
    ImageView ivProductPic;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.iv_header)
    ImageView ivHeader;

    @Bind(R.id.tv_product_title)
    TextView tvProductTitle;
    @Bind(R.id.tv_product_price)
    TextView tvProductPrice;
    @Bind(R.id.tv_product_other_price)
    TextView tvProductOtherPrice;
    @Bind(R.id.tv_product_sumPrice)
    TextView tvProductSumPrice;

    @Bind(R.id.tv_product_person_name)
    TextView tvProductPersonName;

    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_come_time)
    TextView tvComeTime;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_order_backups)
    TextView tvOrderBackups;

    @Bind(R.id.rl_prodcut_user)
    RelativeLayout rlProdcutUser;
    @Bind(R.id.rl_prodcut_info)
    RelativeLayout rlProdcutInfo;
    @Bind(R.id.ll_buttom_btn)
    LinearLayout llButtomBtn;
    @Bind(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_order_type)
    TextView tvOrderType;
    @Bind(R.id.ll_third_commnet)
    LinearLayout llThirdCommnet;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Lays out the assessment report thumbnails in a horizontal row.
     */
    private FullyLinearLayoutManager linearLayoutManager;
    private RecyclerViewAdapter adapter;
    /**
     * Stays null until renderView runs, so click handlers that read it must check for null first.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Holds the same image paths, in the same order, as the adapter, so a tapped position can be
     * passed straight to the zoom viewer.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * The type extra picks the status branch in orderType, cancelBtn and trueBtn; only 0, 1, 2 and
     * 4 change anything there.
     */
    public static Intent getLaunchIntent(Context context, int orderId, int type) {
        return new Intent(context, OrderDetailCommonActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.order_detail_info);
        linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Runs before the request so the status label and buttons come from the intent without
        // waiting for the network; a missing orderId extra is sent as "0".
        orderType();
        presenter.requestOrderDetailData(getIntent().getIntExtra("orderId", 0) + "");
    }

    @Override
    protected OrderDetailParsenter createPresenter() {
        return new OrderDetailParsenter();
    }

    /**
     * Maps the status type to a label and the buttons to show. Type 0 (awaiting payment) hides the
     * pay-method row. Type 1 (awaiting service) ends up with the confirm label because the later
     * setText replaces the earlier one. Types 2 (awaiting filing) and 4 (cancelled) hide the whole
     * bottom bar. Any other value leaves the layout as inflated.
     */
    public void orderType() {
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                llPayWay.setVisibility(View.GONE);
                tvOrderType.setText("待付款");
                tvPay.setText("付款");
                break;
            case 1:
                tvPay.setText(getResources().getString(R.string.order_detail_ture));
                tvOrderType.setText("待服务");
                tvPay.setText("确定");
                break;
            case 2:
                llButtomBtn.setVisibility(View.GONE);
                tvOrderType.setText("待录档");
                break;
            case 4:
                llButtomBtn.setVisibility(View.GONE);
                tvOrderType.setText("交易取消");
                break;
            default:
                break;
        }
    }

    @Override
    public void addressNull() {

    }

    /**
     * Opens the store page when the order has no doctor (doctorId is 0) and the doctor detail page
     * otherwise; the store page is also told whether the project is recovery or masseur.
     */
    @OnClick(R.id.rl_prodcut_user)
    public void productUser() {
        if (orderDetailBean != null) {
            if (ValidationUtil.validateStringNotNull(orderDetailBean.shopId + "") && orderDetailBean.doctorId == 0) {
                startActivity(RehabilitationStoreDetailActivity.getLauncher(this, orderDetailBean.shopId + "", getDetailType()));
            } else {
                startActivity(ServerDetailActivity.getLaunchIntent(this, 0, orderDetailBean.doctorId, ""));
            }

        }
    }

    /**
     * Returns 0 for "recovery", 1 for "masseur" and -1 for anything else or an empty type. Unlike
     * getType, it has no "spa" case.
     */
    public int getDetailType() {
        if (ValidationUtil.validateStringNotNull(orderDetailBean.projectType)) {
            switch (orderDetailBean.projectType) {
                case "recovery":
                    return 0;
                case "masseur":
                    return 1;
                default:
                    return -1;

            }
        }
        return -1;
    }

    @OnClick(R.id.rl_prodcut_info)
    public void productInfo() {
        if (orderDetailBean != null)
            startActivity(ProjectDetailActivity.getLaunchIntent(this, orderDetailBean.projectId, getType(), isAssess(), -1, orderDetailBean.shopId + ""));
    }

    /**
     * Same mapping as getDetailType, plus "spa" mapped to 2; a null type returns -1 before the
     * switch.
     */
    public int getType() {
        if (orderDetailBean.projectType == null) return -1;
        switch (orderDetailBean.projectType) {
            case "recovery":
                return 0;
            case "masseur":
                return 1;
            case "spa":
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Returns 0 only when recoveryOrAssess is non-empty and not "recovery". For example, "assess"
     * gives 0, while "recovery" or an empty value gives 1.
     */
    public int isAssess() {
        return ValidationUtil.validateStringNotNull(orderDetailBean.recoveryOrAssess)
                && !orderDetailBean.recoveryOrAssess.equals("recovery")
                ?
                0 : 1;
    }

    @OnClick(R.id.tv_cancel)
    public void cancelBtn() {
        // Type 0 cancels straight away through the presenter with the "waitPay" state and no
        // reason. Type 1 opens a screen where the user gives a cancel reason. Other types do
        // nothing.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                DialogHelp.getInstance().nornalTrueAndCancelDialog(this,
                        R.string.dialog_title,
                        R.string.dialog_order_conent_cancel,
                        R.string.dialog_true,
                        R.string.dialog_cancel, new DialogHelp.DialogTrueCallBack() {
                            @Override
                            public void dialogTrueCallBackListener() {
                                presenter.requestCancelOrder(getIntent().getIntExtra("orderId", 0) + "", null, null, "waitPay");
                            }
                        }
                );
                break;
            case 1:
                DialogHelp.getInstance().nornalTrueAndCancelDialog(this,
                        R.string.dialog_title,
                        R.string.dialog_order_conent_cancel,
                        R.string.dialog_true,
                        R.string.dialog_cancel, new DialogHelp.DialogTrueCallBack() {
                            @Override
                            public void dialogTrueCallBackListener() {
                                startActivity(ServerOrderCancelReasonActivity.getLauchIntent(OrderDetailCommonActivity.this, getIntent().getIntExtra("orderId", 0)));
                            }
                        }
                );
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.tv_pay)
    public void trueBtn() {
        if (orderDetailBean == null) return;
        // Type 0 opens the payment screen for the actually-paid amount. Type 1 asks for
        // confirmation, with a different message when the order was paid offline. The activity
        // itself is the dialog callback, so accepting leads to dialogTrueCallBackListener.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                startActivity(UserRechargePayActivity.getLaunchIntent(this, orderDetailBean.actuallyPaid + "", "projuctOrder", getSubmitOrderBean(), "", ""));
                break;
            case 1:
                if (getPayType()) {
                    DialogHelp.getInstance().nornalTrueAndCancelDialog(this,
                            R.string.dialog_title,
                            R.string.dialog_order_conent_line,
                            R.string.dialog_true,
                            R.string.dialog_cancel, this);
                } else {
                    DialogHelp.getInstance().nornalTrueAndCancelDialog(this,
                            R.string.dialog_title,
                            R.string.dialog_order_conent,
                            R.string.dialog_true,
                            R.string.dialog_cancel, this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void dialogTrueCallBackListener() {
        // Reached only from the type 1 confirm dialog in trueBtn, after orderDetailBean has been
        // checked for null.
        presenter.tureOrder(getIntent().getIntExtra("orderId", 0) + "", orderDetailBean.projectType);
    }

    /**
     * True only when payType is "4", which getPayType(OrderDetailBean) labels as offline payment.
     */
    public boolean getPayType() {
        return ValidationUtil.validateStringNotNull(orderDetailBean.payType) && orderDetailBean.payType.equals("4");
    }

    /**
     * Builds the payment request. When the order has no doctor (null or 0), the shop id is sent in
     * the doctorId slot. For example, doctorId 0 and shopId 12 gives doctorId 12.
     */
    public SubmitOrderBean getSubmitOrderBean() {
        SubmitOrderBean submitOrderBean = new SubmitOrderBean();
        if (orderDetailBean.doctorId != null && orderDetailBean.doctorId != 0) {
            submitOrderBean.doctorId = orderDetailBean.doctorId;
        } else {
            submitOrderBean.doctorId = orderDetailBean.shopId;
        }
        submitOrderBean.number = orderDetailBean.number;
        submitOrderBean.actuallyPaid = orderDetailBean.actuallyPaid;
        return submitOrderBean;
    }


    @Override
    public void renderView(OrderDetailBean orderDetailBean) {
        // Must be stored first, because name(), imagePath(), getDefaultPic() and every later click
        // handler read the field rather than the parameter.
        this.orderDetailBean = orderDetailBean;
        tvName.setText("姓名：" + orderDetailBean.contactsName);
        tvPhone.setText("电话：" + orderDetailBean.contactsTelephone);
        tvAddress.setText("详细地址：" + orderDetailBean.contactsFullAddress);
        tvFloorNum.setText("门       牌：" + orderDetailBean.contactsDoorplate);

        tvOrderNum.setText("订单号：" + orderDetailBean.number);

        tvProductPersonName.setText(name());
        tvProductTitle.setText(orderDetailBean.projectName);
        tvProductPrice.setText("￥" + orderDetailBean.projectPrice + "元");
        tvProductOtherPrice.setText(setConsupMoney(orderDetailBean));
        tvProductSumPrice.setText("￥" + orderDetailBean.actuallyPaid + "元");

        tvComeTime.setText(orderDetailBean.serviceDate);
        tvOrderBackups.setText(ValidationUtil.validateStringNotNull(orderDetailBean.remark) ? orderDetailBean.remark : "无");
        tvOrderTime.setText(orderDetailBean.orderDate);
        tvPayType.setText(getPayType(orderDetailBean));

        tvCancel.setText("取消");

        // The round header is loaded only when a shop picture or a doctor head image exists.
        // imagePath prefers the shop picture, and getDefaultPic picks the matching fallback icon.
        if (ValidationUtil.validateStringNotNull(orderDetailBean.doctorHeadImg)
                ||
                ValidationUtil.validateStringNotNull(orderDetailBean.shopPicture)
                ) {
            int heigth = (int) getResources().getDimension(R.dimen.product_order_detail_header_height);
            Picasso.with(this)
                    .load(ValidationUtil.getPicUrl(ValidationUtil.getPicUrl(imagePath())))
                    .error(getDefaultPic())
                    .resize(heigth, heigth)
                    .centerCrop()
                    .transform(new RoundedTransformationBuilder().oval(true).build())
                    .into(ivHeader);
        }

        if (ValidationUtil.validateStringNotNull(orderDetailBean.projectPicture)) {
            int wigth = (int) getResources().getDimension(R.dimen.product_order_pic_height);
            Picasso.with(this)
                    .load(ValidationUtil.getPicUrl(orderDetailBean.projectPicture))
                    .error(R.mipmap.default_icon)
                    .resize(wigth, wigth)
                    .centerCrop()
                    .into(ivProductPic);
        }

        // "assess" orders show the report image row, any other non-empty value hides it, and an
        // empty value leaves it as laid out.
        if (ValidationUtil.validateStringNotNull(orderDetailBean.recoveryOrAssess)) {
            if (orderDetailBean.recoveryOrAssess.equals("assess")) {
                initImageList(orderDetailBean);
            } else {
                llThirdCommnet.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Prefers the shop picture and falls back to the doctor's head image when the shop picture is
     * empty.
     */
    public String imagePath() {
        return ValidationUtil.validateStringNotNull(orderDetailBean.shopPicture) ? orderDetailBean.shopPicture : orderDetailBean.doctorHeadImg;
    }

    /**
     * Uses the generic icon when a shop picture exists and the default avatar otherwise, matching
     * the choice in imagePath.
     */
    public int getDefaultPic() {
        return ValidationUtil.validateStringNotNull(orderDetailBean.shopPicture) ? R.mipmap.default_icon : R.mipmap.default_header;
    }


    /**
     * Shows the shop name when present and falls back to the doctor's name.
     */
    public String name() {
        return ValidationUtil.validateStringNotNull(orderDetailBean.shopName) ? orderDetailBean.shopName : orderDetailBean.doctorName;
    }

    /**
     * Maps codes "1" to "4" to balance, Alipay, WeChat and offline payment; any other or empty
     * code is shown as unpaid.
     */
    public String getPayType(OrderDetailBean orderDetailBean) {
        if (ValidationUtil.validateStringNotNull(orderDetailBean.payType)) {

            switch (orderDetailBean.payType) {
                case "1":
                    return "余额支付";
                case "2":
                    return "支付宝支付";
                case "3":
                    return "微信支付";
                case "4":
                    return "线下支付";
                default:
                    return "未支付";
            }
        }
        return "未支付";
    }

    /**
     * The discount is the list price minus the amount actually paid, with both parsed from their
     * string form. For example, price 100 and paid 80 gives "(优惠劵 -￥20.0)". A zero or negative
     * difference shows nothing.
     */
    public String setConsupMoney(OrderDetailBean orderDetailBean) {
        Double comsupMoney;
        comsupMoney = Double.parseDouble(orderDetailBean.projectPrice + "") -
                Double.parseDouble(orderDetailBean.actuallyPaid + "");
        return comsupMoney > 0 ? "(优惠劵 -￥" + comsupMoney + ")" : "";
    }

    @Override
    public void renderFinishView(FinishOrderDetailBean orderDetailBean) {

    }

    @Override
    public void cancelOrderSuccess() {
        // Index 0 is sent on the shared "SwitchToCommentsFragmentEvent" tag so a listener can
        // switch its order list before this screen closes.
        RxBus.getDefault().send(new ProductOrderAdapter.SwitchToCommentsFragmentEvent(0), "SwitchToCommentsFragmentEvent");
        finish();
    }

    @Override
    public void tureOrderSuccess() {
        // Same event as after a cancel, but with index 3, before closing.
        RxBus.getDefault().send(new ProductOrderAdapter.SwitchToCommentsFragmentEvent(3), "SwitchToCommentsFragmentEvent");
        finish();
    }

    @Override
    public void tokenError() {
        // Logs out, clears the stored user, and sends the user to login, finishing this screen so
        // back does not return to it.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    /**
     * The adapter gets the raw array while imageList gets a copy of the same paths for the zoom
     * viewer. An empty or null array hides the report section instead.
     */
    public void initImageList(OrderDetailBean orderDetailBean) {
        if (orderDetailBean.assessReportImgs != null && orderDetailBean.assessReportImgs.length > 0) {
            adapter = new RecyclerViewAdapter(this, orderDetailBean.assessReportImgs);
            recyclerView.setAdapter(adapter);
            adapter.setVedioItemListener(this);
            for (int i = 0; i < orderDetailBean.assessReportImgs.length; i++) {
                imageList.add(orderDetailBean.assessReportImgs[i]);
            }
        } else {
            llThirdCommnet.setVisibility(View.GONE);
        }

    }

    @Override
    public void vedioItemListener(int position) {
        // The position comes from the adapter, so it indexes imageList in the same order as the
        // displayed thumbnails.
        startActivity(MultiZoomImageActivity.getLaunchIntent(this, imageList, position));
    }
}
