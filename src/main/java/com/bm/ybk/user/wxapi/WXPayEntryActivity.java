/*
 * Receives WeChat SDK responses through IWXAPIEventHandler and shows a payment or recharge result.
 * init and onNewIntent pass the launching intent to the SDK, which calls onResp; onResp keeps the
 * error code and sets the notice text and icon. The nav back button, the back key and bt_sure all
 * end in back(). That method uses the code and the static type either to close the recharge
 * screens and raise the saved balance, or to reopen MainActivity and post a success event.
 */
package com.bm.ybk.user.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.constants.Constant;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.view.mine.UserRechargeActivity;
import com.bm.ybk.user.view.mine.UserRechargePayActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.common.AppManager;
import com.corelibs.utils.rxbus.RxBus;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

//微信支付回调结果页面
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.iv_notice)
    ImageView ivNotice;
    private IWXAPI api;
    /**
     * Static so another screen can set it before this activity exists. back() calls equals on it
     * when msgCode is 0: "recharge" selects the balance path, and any other value is forwarded to
     * MainActivity.
     */
    public static String type;

    /**
     * Last errCode from onResp; back() treats 0 as success.
     */
    private int msgCode;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // WXPAY_TYPE 0 means payment wording and any other value means recharge; onResp repeats
        // the same test.
        if(Constant.WXPAY_TYPE == 0){
            nav.setTitle("支付");
        }else {
            nav.setTitle("充值");
        }
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // The SDK parses the intent and calls onResp on this activity.
        api.handleIntent(getIntent(), this);
        nav.setOnBackClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {

        msgCode =  resp.errCode;
        // 5: pay response
        if (resp.getType() == 5) {
            switch (resp.errCode){
                case 0://成功
                    if(Constant.WXPAY_TYPE == 0){
                        tvNotice.setText("支付已完成");
                    }else {
                        tvNotice.setText("充值成功");
                    }
                    break;
                case -1://失败
                    ivNotice.setImageResource(R.mipmap.user_recharge_fail);
                    if(Constant.WXPAY_TYPE == 0){
                        tvNotice.setText("网络异常,支付失败！");
                    }else {
                        tvNotice.setText("网络异常,充值失败！");
                    }
                    break;
                case -2://取消
                    ivNotice.setImageResource(R.mipmap.user_recharge_fail);
                    if(Constant.WXPAY_TYPE == 0){
                        tvNotice.setText("支付已取消！");
                    }else {
                        tvNotice.setText("充值已取消！");
                    }
                    break;
            }

        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result=false;
        // Consumes the back key so it runs back() instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            result = true;
        }else{
            result=super.onKeyUp(keyCode, event);
        }
        return result;
    }

    public void back(){
        if(msgCode == 0){
            if(type.equals("recharge")){
                // Finishes each recharge screen that AppManager still holds, checking for null
                // first.
                if(AppManager.getAppManager().getActivity(UserRechargeActivity.class) != null){
                    AppManager.getAppManager().getActivity(UserRechargeActivity.class).finish();
                }

                if(AppManager.getAppManager().getActivity(UserRechargePayActivity.class) != null){
                    AppManager.getAppManager().getActivity(UserRechargePayActivity.class).finish();
                }
                setNewBalance();
            }else {
                // Payment path: reopens MainActivity, then sends OrderSubmitSuccess with type over
                // RxBus under the MainActivity tag.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                MainActivity.OrderSubmitSuccess submitSuccess = new MainActivity.OrderSubmitSuccess(1,"paySuccess",type);
                RxBus.getDefault().send(submitSuccess, "MainActivity");
            }
            finish();
        }else {
            finish();
        }
    }

    //设置余额
    public void setNewBalance(){
        // Adds Constant.money to the saved balance and stores the user again. Both strings pass
        // through double and BigDecimal.valueOf, then round half up to two places: "10.5" plus
        // "20" gives "30.50", and "1.005" plus "0" gives "1.01". A non-numeric string throws
        // NumberFormatException.
        User user = UserHelper.getSavedUser();
        BigDecimal newBanlance = BigDecimal.valueOf(Double.parseDouble(user.balance))
                .add(BigDecimal.valueOf(Double.parseDouble(Constant.money)))
                .setScale(2, RoundingMode.HALF_UP);
        user.balance = newBanlance.toPlainString();
        UserHelper.saveUser(user);
    }


    @OnClick(R.id.bt_sure)
    public void btSure(){
        back();
    }
}
