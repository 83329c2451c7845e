/*
 * Shows a finished order, either awaiting a review (type 3) or completed, and opens the related
 * store, doctor, project, archive, comment and report-image screens from it. init reads the
 * orderId and type extras, sets up the header and a horizontal image list, and asks the presenter
 * for the finished-order data. renderFinishView stores the returned bean in orderDetailBean and
 * fills every section; until then the field is null, so the click handlers check it first. The
 * share dialog is built on the first tap of the nav bar's right text and reused after that.
 */
package com.bm.ybk.user.view.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareHelp;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bm.ybk.common.widget.DialogNornalStyle;
import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.RecyclerViewAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.FinishOrderDetailBean;
import com.bm.ybk.user.model.bean.OrderDetailBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.bean.UserArchivesBean;
import com.bm.ybk.user.presenter.OrderDetailParsenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.OrderDetailCommonView;
import com.bm.ybk.user.view.mine.ArchivesDetailsActivity;
import com.bm.ybk.user.view.recovery.ProjectDetailActivity;
import com.bm.ybk.user.view.recovery.ServerDetailActivity;
import com.bm.ybk.user.view.rehabilitation.RehabilitationStoreDetailActivity;
import com.bm.ybk.user.widget.FullyLinearLayoutManager;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.FlexibleRatingBar;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.corelibs.views.zoom.MultiZoomImageActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is the click listener for the share dialog's rows and the item listener for
 * the report-image adapter, so both route back into onClick and vedioItemListener below.
 */
public class OrderDetailFinishAndCommentActivity extends BaseActivity<OrderDetailCommonView, OrderDetailParsenter> implements OrderDetailCommonView, View.OnClickListener, RecyclerViewAdapter.VedioItemListener {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_order_type)
    TextView tvOrderType;
    @Bind(R.id.tv_come_time)
    TextView tvComeTime;
    @Bind(R.id.ll_product_address)
    LinearLayout llProductAddress;
    @Bind(R.id.iv_product_shoppingName_pic)
    ImageView ivProductShoppingNamePic;
    @Bind(R.id.tv_product_shopping_name)
    TextView tvProductShoppingName;
    @Bind(R.id.tv_product_title)
    TextView tvProductTitle;
    @Bind(R.id.tv_product_price)
    TextView tvProductPrice;
    @Bind(R.id.iv_product_pic)
    ImageView ivProductPic;
    @Bind(R.id.rl_prodcut_info)
    RelativeLayout rlProdcutInfo;
    @Bind(R.id.tv_product_other_price)
    TextView tvProductOtherPrice;
    @Bind(R.id.tv_product_sumPrice)
    TextView tvProductSumPrice;
    @Bind(R.id.rl_look_history)
    RelativeLayout rlLookHistory;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_order_backups)
    TextView tvOrderBackups;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_commnet_perName)
    TextView tvCommnetPerName;
    @Bind(R.id.tv_commnet_time)
    TextView tvCommnetTime;
    @Bind(R.id.frb_rating)
    FlexibleRatingBar frbRating;
    @Bind(R.id.tv_commnet_conent)
    TextView tvCommnetConent;
    @Bind(R.id.ll_third_commnet)
    LinearLayout llThirdCommnet;
    @Bind(R.id.ll_no_comment)
    LinearLayout llNoComment;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created on the first share tap and kept afterwards; its row listeners are attached once,
     * right after creation, in initDialogWidget.
     */
    private Dialog dialog;

    private FullyLinearLayoutManager linearLayoutManager;
    private RecyclerViewAdapter adapter;
    /**
     * Null until renderFinishView runs. The helpers name, imagePath, getDefaultPic, getType,
     * getDetailType and isAssess read it without a null check, so they may only run after the data
     * has arrived.
     */
    private FinishOrderDetailBean orderDetailBean;
    /**
     * Holds the same URLs in the same order as assessReportImgs, so an adapter position can index
     * straight into it when the zoom viewer opens.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_finish;
    }

    /**
     * Both extras are read back in init; a type of 3 selects the awaiting-review layout, and any
     * other value selects the completed layout.
     */
    public static Intent getOrderDetailIntent(Context context, int orderId, int tpye) {
        return new Intent(context, OrderDetailFinishAndCommentActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("type", tpye);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.order_detail_info);
        linearLayoutManager = new FullyLinearLayoutManager(this);
        // Horizontal, so the assessment report thumbnails scroll sideways in one row.
        linearLayoutManager.setOrientation(FullyLinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        nav.showRightText(R.string.infomation_detail_shared, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap builds the dialog and wires its three rows; later taps only show
                // the dialog that already exists.
                if (dialog == null) {
                    dialog = DialogNornalStyle.dialogStyleFromIOS(OrderDetailFinishAndCommentActivity.this, R.layout.dialog_nornal_ios);
                    initDialogWidget();
                } else {
                    dialog.show();
                }
            }
        });
        // A missing type extra defaults to 0 and takes the completed branch. Awaiting review keeps
        // the comment button and hides the no-comment block; completed hides the comment button
        // instead.
        if (getIntent().getIntExtra("type", 0) == 3) {
            tvOrderType.setText("待评价");
            llNoComment.setVisibility(View.GONE);
        } else {
            tvComment.setVisibility(View.GONE);
            tvOrderType.setText("交易完成");
        }
        // The order id is sent as text, so a missing extra is requested as "0".
        presenter.requestFinishOrderDetailData("" + getIntent().getIntExtra("orderId", 0));
    }

    /**
     * 服务地址
     */
    @OnClick(R.id.ll_product_address)
    public void addressOnclick() {
        if (orderDetailBean != null) {
            // Example: shopId 12 with doctorId 0 opens the store detail, with getDetailType as its
            // kind. Any nonzero doctorId opens the server detail for that doctor, even when a
            // shopId is set.
            if (ValidationUtil.validateStringNotNull("" + orderDetailBean.shopId) && orderDetailBean.doctorId == 0) {
                startActivity(RehabilitationStoreDetailActivity.getLauncher(OrderDetailFinishAndCommentActivity.this, "" + orderDetailBean.shopId, getDetailType()));
            } else {
                startActivity(ServerDetailActivity.getLaunchIntent(OrderDetailFinishAndCommentActivity.this, 0, orderDetailBean.doctorId, ""));
            }
        }
    }

    public int getDetailType() {
        // "recovery" maps to 0 and "masseur" to 1. Everything else, including "spa" and missing
        // values, maps to -1, unlike getType, which gives "spa" the value 2.
        if (ValidationUtil.validateStringNotNull(orderDetailBean.projectType)) {
            switch (orderDetailBean.projectType) {
                case "recovery":
                    return 0;
                case "masseur":
                    return 1;
            }
        }
        return -1;
    }

    /**
     * 查看项目
     */
    @OnClick(R.id.rl_prodcut_info)
    public void productInfoOnclick() {
        if (orderDetailBean != null) {
            startActivity(ProjectDetailActivity.getLaunchIntent(OrderDetailFinishAndCommentActivity.this, orderDetailBean.projectId, getType(), isAssess(), -1, "" + orderDetailBean.shopId));
        }
    }

    public int getType() {
        // Needed because a switch on a null String throws a NullPointerException.
        if (orderDetailBean.projectType == null) {
            return -1;
        }
        switch (orderDetailBean.projectType) {
            case "recovery":
                return 0;
            case "masseur":
                return 1;
            case "spa":
                return 2;
        }
        return -1;
    }

    public int isAssess() {
        // Returns 0 only when recoveryOrAssess has text other than "recovery". For example,
        // "assess" gives 0, while "recovery", null or empty give 1.
        return (ValidationUtil.validateStringNotNull(orderDetailBean.recoveryOrAssess) && !orderDetailBean.recoveryOrAssess.equals("recovery")) ? 0 : 1;
    }

    /**
     * 查看档案
     */
    @OnClick(R.id.rl_look_history)
    public void lookHistoryOnclick() {
        if (orderDetailBean != null && ValidationUtil.validateStringNotNull(orderDetailBean.archivesId)) {
            UserArchivesBean archivesBean = new UserArchivesBean();
            // archivesId must be integer text here; Integer.parseInt throws on anything else.
            archivesBean.archivesId = Integer.parseInt(orderDetailBean.archivesId);
            startActivity(ArchivesDetailsActivity.getLaunchIntent(OrderDetailFinishAndCommentActivity.this, archivesBean));
        } else {
            // The same toast also appears when the order data has not loaded yet, because that
            // case falls into this branch too.
            ToastMgr.show("暂无档案信息");
        }
    }

    @OnClick(R.id.tv_comment)
    public void commentOnclick() {
        if (orderDetailBean != null) {
            // Passes the order's own id as text, not the project id, to the comment screen.
            startActivity(OrderCommentActivity.getLaunchIntent(OrderDetailFinishAndCommentActivity.this, "" + orderDetailBean.id));
        }
    }

    /**
     * 分享dialog
     */
    public void initDialogWidget() {
        ((LinearLayout) dialog.findViewById(R.id.ll_chat_friend)).setOnClickListener(this);
        ((LinearLayout) dialog.findViewById(R.id.ll_chat_com)).setOnClickListener(this);
        ((LinearLayout) dialog.findViewById(R.id.ll_cancel)).setOnClickListener(this);
    }

    @Override
    protected OrderDetailParsenter createPresenter() {
        return new OrderDetailParsenter();
    }

    @Override
    public void addressNull() {
    }

    @Override
    public void renderView(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void renderFinishView(FinishOrderDetailBean orderDetailBean) {
        // Assigned first because name, imagePath, getDefaultPic and initImageList, called below,
        // all read the field.
        this.orderDetailBean = orderDetailBean;
        tvOrderNum.setText("订单号：" + orderDetailBean.number);
        tvProductShoppingName.setText(name());
        tvProductTitle.setText(orderDetailBean.projectName);
        tvProductPrice.setText("￥" + orderDetailBean.projectPrice + "元");
        // Shows the discount line built from the difference between list price and amount paid;
        // this line is empty when there is no discount.
        tvProductOtherPrice.setText(setConsupMoney(orderDetailBean));
        tvProductSumPrice.setText("￥" + orderDetailBean.actuallyPaid + "元");
        tvUserName.setText("姓名：" + orderDetailBean.contactsName);
        tvUserPhone.setText("电话：" + orderDetailBean.contactsTelephone);
        tvComeTime.setText(orderDetailBean.serviceDate);
        tvOrderBackups.setText(ValidationUtil.validateStringNotNull(orderDetailBean.remark) ? orderDetailBean.remark : "无");
        tvOrderTime.setText(orderDetailBean.orderDate);
        tvPayType.setText(getPayType(orderDetailBean.payType));
        // The comment block is filled only when a comment object exists. The rating bar is
        // disabled, so it shows the score without accepting input.
        if (orderDetailBean.comment != null) {
            tvCommnetPerName.setText(orderDetailBean.projectName);
            tvCommnetConent.setText(orderDetailBean.comment.content);
            tvCommnetTime.setText(orderDetailBean.comment.createDate);
            frbRating.setEnabled(false);
            frbRating.setRating(orderDetailBean.comment.score);
        }
        // The avatar loads only when a shop picture or a doctor head image has text. imagePath
        // prefers the shop picture, and getDefaultPic picks the matching error image. The image is
        // resized to a square of the header dimension, center-cropped and cut into an oval.
        if (ValidationUtil.validateStringNotNull(orderDetailBean.doctorHeadImg) || ValidationUtil.validateStringNotNull(orderDetailBean.shopPicture)) {
            int heigth = (int) getResources().getDimension(R.dimen.product_order_detail_header_height);
            Picasso.with(this)
                    .load(ValidationUtil.getPicUrl(ValidationUtil.getPicUrl(imagePath())))
                    .error(getDefaultPic())
                    .resize(heigth, heigth)
                    .centerCrop()
                    .transform(new RoundedTransformationBuilder()
                            .oval(true)
                            .build())
                    .into(ivProductShoppingNamePic);
        }
        if (ValidationUtil.validateStringNotNull(orderDetailBean.projectPicture)) {
            int wigth = (int) getResources().getDimension(R.dimen.product_order_pic_height);
            Picasso.with(this)
                    .load(ValidationUtil.getPicUrl(orderDetailBean.projectPicture))
                    .error(R.mipmap.default_icon)
                    .resize(wigth, wigth)
                    .centerCrop().into(ivProductPic);
        }
        // The report images are shown only when recoveryOrAssess is exactly "assess"; any other
        // value, or none, hides that section.
        if (ValidationUtil.validateStringNotNull(orderDetailBean.recoveryOrAssess)) {
            if (orderDetailBean.recoveryOrAssess.equals("assess")) {
                initImageList();
            } else {
                llThirdCommnet.setVisibility(View.GONE);
            }
        } else {
            llThirdCommnet.setVisibility(View.GONE);
        }
    }

    public String name() {
        // Prefers the shop name and falls back to the doctor name when the shop name fails the
        // check, so shop orders and doctor orders share one label.
        return ValidationUtil.validateStringNotNull(orderDetailBean.shopName) ? orderDetailBean.shopName : orderDetailBean.doctorName;
    }

    public String imagePath() {
        return ValidationUtil.validateStringNotNull(orderDetailBean.shopPicture) ? orderDetailBean.shopPicture : orderDetailBean.doctorHeadImg;
    }

    public int getDefaultPic() {
        return ValidationUtil.validateStringNotNull(orderDetailBean.shopPicture) ? R.mipmap.default_icon : R.mipmap.default_header;
    }

    public void initImageList() {
        // A null or empty array hides the section and sets no adapter, so vedioItemListener can
        // only fire when imageList has entries.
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

    /**
     * 1：余额支付  2：支付宝支付 3.微信支付 4.线下支付
     *
     * @param payType 支付类型
     */
    public String getPayType(String payType) {
        if (ValidationUtil.validateStringNotNull(payType)) {
            // Codes outside 1 to 4, and missing values, give an empty string, so the pay-type
            // label is left blank.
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
        return "";
    }

    public String setConsupMoney(FinishOrderDetailBean orderDetailBean) {
        // Both fields are turned into text and parsed, so they must read as numbers. Example:
        // price 100 and paid 80 give 20.0, shown as "(优惠劵 -￥20.0)"; a difference of zero or less
        // gives an empty string.
        Double comsupMoney = Double.parseDouble("" + orderDetailBean.projectPrice) - Double.parseDouble("" + orderDetailBean.actuallyPaid);
        return comsupMoney > 0 ? "(优惠劵 -￥" + comsupMoney + ")" : "";
    }

    @Override
    public void cancelOrderSuccess() {

    }

    @Override
    public void tureOrderSuccess() {

    }

    @Override
    public void tokenError() {
        // The steps run in this order: log out, clear the stored user, open login, then finish, so
        // that Back does not return to this screen.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Both share rows send the same project picture and a link built from projectId; they
        // differ only in the WeChat target, friends or moments. The dialog is dismissed in every
        // branch, even when the data has not loaded.
        switch (v.getId()) {
            case R.id.ll_chat_friend:
                if (orderDetailBean != null) {
                    ShareHelp.showShare(this, Wechat.NAME, false, ValidationUtil.getPicUrl(orderDetailBean.projectPicture),
                            getResources(), "", "", "http://203.0.113.10:8084/yibk-app/share/shareOrder?id=" + orderDetailBean.projectId);
                }
                dialog.dismiss();
                break;
            case R.id.ll_chat_com:
                if (orderDetailBean != null) {
                    ShareHelp.showShare(this, WechatMoments.NAME, false, ValidationUtil.getPicUrl(orderDetailBean.projectPicture),
                            getResources(), "", "", "http://203.0.113.10:8084/yibk-app/share/shareOrder?id=" + orderDetailBean.projectId);
                }
                dialog.dismiss();
                break;
            case R.id.ll_cancel:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void vedioItemListener(int position) {
        // The position comes from the adapter and indexes imageList, which mirrors the adapter's
        // array, so the viewer opens on the tapped image and can page through the rest.
        startActivity(MultiZoomImageActivity.getLaunchIntent(OrderDetailFinishAndCommentActivity.this, imageList, position));
    }
}
