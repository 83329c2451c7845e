/*
 * Shows the result of a recharge or a payment and then returns the user to the main screen.
 * Callers build the intent with getLaunchIntent. init reads its extras, deducts a balance payment
 * from the locally saved user, and chooses the title and texts by moneyType. The confirm button,
 * the title bar's back arrow and the hardware back key all call back(). back() starts MainActivity
 * and posts an OrderSubmitSuccess event on RxBus under the tag "MainActivity".
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.UserRechargeScuuessPresenter;
import com.bm.ybk.user.view.interfaces.UserRechargeScuuessView;
import com.bm.ybk.user.view.main.MainActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.rxbus.RxBus;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UserRechargeScuuessActivity extends BaseActivity<UserRechargeScuuessView, UserRechargeScuuessPresenter> {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_notice)
    TextView tvNotice;


    /**
     * money is a decimal string. moneyType "recharge" picks the recharge texts and any other value
     * picks the payment texts. payType 1 marks a balance payment, and the type extra is not read
     * in this class.
     */
    public static Intent getLaunchIntent(Context context, String money, int type, String moneyType, int payType) {
        return new Intent(context, UserRechargeScuuessActivity.class).putExtra("money", money).putExtra("type", type).putExtra("moneyType", moneyType).putExtra("payType", payType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_recharge_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setNewBalance();
        // The moneyType extra must be set, because equals is called on the value it returns.
        if(getIntent().getStringExtra("moneyType").equals("recharge")) {
            nav.setTitle("充值");
            tvMoney.setText("成功充值" + getIntent().getStringExtra("money") + "元");
        }else {
            nav.setTitle("支付");
            tvNotice.setText("支付成功");
            tvMoney.setText("成功支付" + getIntent().getStringExtra("money") + "元");
        }
        nav.setOnBackClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }


    public void setNewBalance() {
        // When payType is absent it defaults to 0, so only an explicit 1 changes the saved
        // balance.
        if(  getIntent().getIntExtra("payType", 0)==1){//余额支付 修改本地余额数据
            User u = UserHelper.getSavedUser();
            // Both strings must parse as doubles. For example, balance "100.50" minus money "30.2"
            // gives 70.30 after rounding half-up to two places, and toPlainString stores it as
            // "70.30".
            BigDecimal d = BigDecimal.valueOf(Double.parseDouble(u.balance))
                    .subtract(BigDecimal.valueOf(Double.parseDouble(getIntent().getStringExtra("money"))))
                    .setScale(2, RoundingMode.HALF_UP);
            u.balance=d.toPlainString();
            // Saving the user makes later reads of the saved user see the reduced balance without
            // another server call.
            UserHelper.saveUser(u);
        }

    }



    @Override
    protected UserRechargeScuuessPresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.bt_sure)
    public void back() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The event carries 1, "paySuccess" and the moneyType extra, so a subscriber under the
        // "MainActivity" tag can tell a recharge from a payment. It is sent after MainActivity has
        // been started.
        RxBus.getDefault().send(new MainActivity.OrderSubmitSuccess(1, "paySuccess", getIntent().getStringExtra("moneyType")), "MainActivity");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default back handling does not run and the
        // user goes through back(); every other key is passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
