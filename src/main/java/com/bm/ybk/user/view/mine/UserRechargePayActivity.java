/*
 * Payment screen for an order or a top-up. The caller supplies amount, order kind, order bean and
 * phone, and the user picks one of four methods before confirming. Balance payment is a chain:
 * checkUpdate answers in updatePassword, which either offers to set a pay password or asks for it;
 * checkPassWord then leads to passwordSuccess, which submits, and submitSuccess opens the result
 * screen. Alipay runs its SDK call off the main thread and reads the status here, WeChat hands off
 * to the WeChat app, and offline payment submits directly.
 */
package com.bm.ybk.user.view.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bm.ybk.common.util.DialogHelp;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.constants.Constant;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.bean.UserCountBean;
import com.bm.ybk.user.presenter.UserRechargePayPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.UserRechargePayView;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.wxapi.WXPayEntryActivity;
import com.corelibs.base.BaseActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 支付方式：余额、支付宝、微信、线下
 */
public class UserRechargePayActivity extends BaseActivity<UserRechargePayView, UserRechargePayPresenter>
        implements UserRechargePayView, DialogHelp.DialogTrueCallBack {

    @Bind(R.id.bt_sure)
    Button mBtSure;
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_money_msg)
    TextView tvMoneyMsg;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.rl_ye)
    RelativeLayout rlYe;
    @Bind(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @Bind(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @Bind(R.id.rl_line_next)
    RelativeLayout rlLineNext;
    @Bind(R.id.pay_view_line)
    View payViewLine;
    @Bind(R.id.iv_yeNotice)
    ImageView ivYeNotice;
    @Bind(R.id.iv_pliay)
    ImageView ivPliay;
    @Bind(R.id.iv_wchat)
    ImageView ivWchat;
    @Bind(R.id.iv_iv_line_notice)
    ImageView ivIvLineNotice;

    /**
     * These three fields are set once in init from the launch extras and read by every pay path.
     * money is the amount string both shown and submitted; orderType chooses the labels and type
     * codes.
     */
    private String money;
    private String orderType;
    private SubmitOrderBean order;
    //支付方式 1:余额 2:支付宝 3:微信 4:线下
    private int payType;

    /**
     * @param orderType    projuctOrder 服务订单, chatOrder 咨询订单, giveOrder 爱心卡, recharge 充值
     * @param phone        充值的手机号
     * @param rechargeType 1:给自己充值 2:给他人充值
     */
    public static Intent getLaunchIntent(Context context, String money, String orderType, SubmitOrderBean order,
                                         String phone, String rechargeType) {
        // phone is read back only when orderType is recharge, where it becomes the account line.
        return new Intent(context, UserRechargePayActivity.class).putExtra("money", money).putExtra("orderType", orderType)
                .putExtra("order", order).putExtra("phone", phone).putExtra("rechargeType", rechargeType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_recharge_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        money = getIntent().getStringExtra("money");
        orderType = getIntent().getStringExtra("orderType");
        order = (SubmitOrderBean) getIntent().getSerializableExtra("order");
        // The amount is shown exactly as passed, with no formatting; for example, "50" appears as
        // ￥50.
        tvMoney.setText("￥" + money);
        if ("recharge".equals(orderType)) {
            nav.setTitle("充值");
            tvMoneyMsg.setText("充值账号：" + getIntent().getStringExtra("phone"));
            //充值只能在线支付
            rlYe.setVisibility(View.GONE);
            // With the balance row hidden above, the divider and the offline row go too, so a
            // top-up can only choose method 2 or 3.
            payViewLine.setVisibility(View.GONE);
            rlLineNext.setVisibility(View.GONE);
        } else {
            nav.setTitle("支付");
            // Any orderType other than chatOrder or giveOrder, null included, is labelled as a
            // service order. For example, giveOrder with a doctorName set shows the card label, a
            // colon and the name.
            String name = "chatOrder".equals(orderType) ? "在线咨询" : "giveOrder".equals(orderType) ? "爱心卡" : "服务订单";
            if (order != null && ValidationUtil.validateStringNotNull(order.doctorName)) {
                name += "：" + order.doctorName;
            }
            tvMoneyMsg.setText(name);
        }
    }

    @Override
    protected UserRechargePayPresenter createPresenter() {
        return new UserRechargePayPresenter();
    }

    @OnClick(R.id.rl_ye)
    public void yePay() {
        choose(1);
    }

    @OnClick(R.id.rl_zfb)
    public void zfbPay() {
        choose(2);
    }

    @OnClick(R.id.rl_weixin)
    public void wChatPay() {
        choose(3);
    }

    @OnClick(R.id.rl_line_next)
    public void lineNextPay() {
        choose(4);
    }

    /**
     * Records the method in payType and ticks only the matching icon, unticking the other three.
     * payType stays 0 until a row is tapped, and the confirm switch treats 0 as no choice.
     */
    private void choose(int type) {
        payType = type;
        ivYeNotice.setImageResource(type == 1 ? R.mipmap.check_on : R.mipmap.check);
        ivPliay.setImageResource(type == 2 ? R.mipmap.check_on : R.mipmap.check);
        ivWchat.setImageResource(type == 3 ? R.mipmap.check_on : R.mipmap.check);
        ivIvLineNotice.setImageResource(type == 4 ? R.mipmap.check_on : R.mipmap.check);
    }

    @OnClick(R.id.bt_sure)
    public void toRechargeSuccess() {
        // Dispatches on the last chosen method. Case 1 does not pay at once; it starts the
        // multi-step balance flow.
        switch (payType) {
            case 1:
                presenter.checkUpdate();
                break;
            case 2:
                aliPay();
                break;
            case 3:
                wxPay();
                break;
            case 4:
                // Offline payment skips the pay-password step and sends the order fields straight
                // to the presenter.
                presenter.submitLinePay(doctorId(), number(), orderTypeCode(), money);
                break;
            default:
                showToast("请选择支付方式");
                break;
        }
    }

    private String doctorId() {
        // With no order bean, both doctorId and number return null, and that null is what gets
        // submitted. order.doctorId is turned into a string by concatenating it with an empty
        // string.
        return order == null ? null : order.doctorId + "";
    }

    private String number() {
        return order == null ? null : order.number;
    }

    //订单类型 1:服务订单 2:咨询订单 3:爱心卡
    private String orderTypeCode() {
        // Follows the same order-kind choice as the label in init: chatOrder gives "2", giveOrder
        // gives "3", and anything else, recharge included, gives "1".
        return "chatOrder".equals(orderType) ? "2" : "giveOrder".equals(orderType) ? "3" : "1";
    }

    private void aliPay() {
        // The order string holds only the order number and the amount; for example, number A1 and
        // money 50 give out_trade_no=A1&total_amount=50.
        final String orderInfo = "out_trade_no=" + number() + "&total_amount=" + money;
        Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                // payV2 blocks until the Alipay flow returns, which is why the call is subscribed
                // on the io scheduler rather than the main thread.
                return new PayTask(UserRechargePayActivity.this).payV2(orderInfo, true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> result) {
                        // The result is handled on the main thread so the toast and the navigation
                        // can touch the UI. Only a resultStatus of "9000" leads to the success
                        // screen with type 2; any other status, or a missing one, shows the unpaid
                        // toast.
                        if ("9000".equals(result.get("resultStatus"))) {
                            toSuccess(2);
                        } else {
                            showToast("支付未完成，订单未支付");
                        }
                    }
                });
    }

    private void wxPay() {
        // sendReq returns no payment result to this activity, so the order kind and amount are
        // left in static fields shared with WXPayEntryActivity. WXPAY_TYPE becomes 1 for top-ups
        // and 0 for everything else.
        Constant.WXPAY_TYPE = "recharge".equals(orderType) ? 1 : 0;
        Constant.money = money;
        WXPayEntryActivity.type = orderType;
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        // The order number is used as the prepay id, so an order must be present for this path.
        req.prepayId = number();
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").sendReq(req);
    }

    private void toSuccess(int type) {
        // type records how the payment was made, using the payType numbers: 1 balance, 2 Alipay, 4
        // offline. Finishing takes the pay screen off the back stack.
        startActivity(UserRechargeScuuessActivity.getLaunchIntent(this, money, 0, orderType, type));
        finish();
    }

    @Override
    public void updatePassword(UserCountBean body) {
        // A count of "0" opens the set-password dialog, whose confirm goes to
        // dialogTrueCallBackListener. Any other value, including null, asks for the pay password.
        if ("0".equals(body.count)) {
            DialogHelp.getInstance().nornalTrueAndCancelDialog(this, R.string.dialog_title, R.string.dialog_content,
                    R.string.dialog_true, R.string.dialog_cancel, this);
        } else {
            final EditText etPassword = new EditText(this);
            // The password variation masks the typed characters.
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            new AlertDialog.Builder(this).setTitle("请输入支付密码").setView(etPassword)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An empty entry only shows a toast. A plain AlertDialog button closes
                            // the dialog either way, so the user must press confirm again to
                            // retry.
                            if (ValidationUtil.validateStringNotNull(getText(etPassword))) {
                                presenter.checkPassWord(getText(etPassword));
                            } else {
                                showToast("请输入支付密码");
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    public void dialogTrueCallBackListener() {
        // Opens the pay-password setup screen. Nothing here resumes the payment afterwards, so the
        // user must confirm again on return.
        startActivity(UserRechargeModifyActivity.getLaunchIntent(0, this));
    }

    @Override
    public void passwordSuccess() {
        // Reached only after the password check, and submits the same order fields that offline
        // payment sends.
        presenter.submitPay(doctorId(), number(), orderTypeCode(), money);
    }

    @Override
    public void submitSuccess(String body) {
        // The reply body picks the success type: "yue" maps to 1, the balance type, and anything
        // else maps to 4, the offline type.
        toSuccess("yue".equals(body) ? 1 : 4);
    }

    @Override
    public void tokenError() {
        UserHelper.clearUserInfo(User.class);
        AuthorityContext.getContext().loggedOut();
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
