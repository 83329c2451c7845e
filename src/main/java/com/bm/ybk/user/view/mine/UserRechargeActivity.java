/*
 * Collects a phone number and an amount for a recharge, checks them through UserRechargePresenter
 * and, on success, opens the payment screen. The presenter reports problems through
 * phoneValidationNull, phoneValidationMiss and moneyNull, each shown as a toast, or calls success
 * to move on.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.AboutUsBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.UserRechargePresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.UserRechargeView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

/**
 * 充值电话
 */

public class UserRechargeActivity extends BaseActivity<UserRechargeView, UserRechargePresenter> implements UserRechargeView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_money)
    EditText mEtMoney;
    @Bind(R.id.bt_sure)
    Button mBtSure;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, UserRechargeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Prefilled from the saved user's cellphone, which requires a saved user to exist when
        // this screen opens.
        mEtPhone.setText(UserHelper.getSavedUser().cellphone);
        nav.setTitle("充值");
    }

    @Override
    protected UserRechargePresenter createPresenter() {
        return new UserRechargePresenter();
    }

    @OnClick(R.id.bt_sure)
    public void toRechargePay() {
        // Validation happens in the presenter; this method only passes the raw texts of both
        // fields.
        presenter.userRechargeRequest(getText(mEtPhone), getText(mEtMoney));

    }

    @Override
    public void phoneValidationNull() {
        ToastMgr.show(R.string.user_money_phone_not);
    }

    @Override
    public void phoneValidationMiss() {
        ToastMgr.show(R.string.user_phone_miss);
    }

    @Override
    public void moneyNull() {
        ToastMgr.show(R.string.user_money);
    }

    @Override
    public void twoPhoneNotSame() {

    }

    @Override
    public void success() {
        // Both fields are read again here and passed with "recharge", null and "1" to
        // UserRechargePayActivity.
        startActivity(UserRechargePayActivity.getLaunchIntent(this, getText(mEtMoney), "recharge", null, mEtPhone.getText().toString(), "1"));
    }

    /**
     * Logs out, clears the stored User and opens login, then finishes so back does not return
     * here.
     */
    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    @Override
    public void checkSuccess(AboutUsBean data) {

    }
}
