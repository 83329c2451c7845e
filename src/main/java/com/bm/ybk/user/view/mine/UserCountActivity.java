/*
 * Shows the account balance with recharge and pay-password actions, driven by UserCountPresenter,
 * whose results come back through the UserCountView callbacks. init loads the recharge text via
 * moneyGive. Every onResume reloads the user, so the balance is refreshed after returning from
 * another screen. Recharge first calls checkExist: a count of "0" shows a dialog that takes this
 * activity as its DialogTrueCallBack, and any other count opens the recharge screen. The
 * modify-password button goes through checkUpdate and the updatePassword callback.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.common.util.DialogHelp;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.bean.UserCountBean;
import com.bm.ybk.user.presenter.UserCountPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.UserCountView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

public class UserCountActivity extends BaseActivity<UserCountView, UserCountPresenter> implements UserCountView, View.OnClickListener, DialogHelp.DialogTrueCallBack {

    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.bt_recharge)
    Button mBtRecharge;
    @Bind(R.id.bt_recharge_to)
    Button mBtRechargeTo;
    @Bind(R.id.tv_recharge)
    TextView mTvRecharge;
    @Bind(R.id.bt_modify_password)
    Button mBtModifyPassword;
    @Bind(R.id.nav)
    NavBar nav;
    /**
     * Set when request 0 returns RESULT_OK.
     */
    private boolean falg = false;


    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, UserCountActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_blance;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.modify_pay_title);
        // Passing this makes onClick, which opens the consumption history, the handler for the
        // nav's right text.
        nav.showRightText(R.string.action_count_details, this);
        presenter.moneyGive();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.userInfo();
    }

    @Override
    protected UserCountPresenter createPresenter() {
        return new UserCountPresenter();
    }

    /**
     * 充值
     */
    @OnClick(R.id.bt_recharge)
    public void toRecharge() {
        presenter.checkExist();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Request code 0 is the one started from
        // dialogTrueCallBackListener.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    falg = true;
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 充值其它
     */
    @OnClick(R.id.bt_recharge_to)
    public void toRechargeOther() {
        startActivity(UserRechargeOtherActivity.getLaunchIntent(this));
    }


    /**
     * 修改支付密码
     */
    @OnClick(R.id.bt_modify_password)
    public void toModifyPassword() {
        presenter.checkUpdate();
    }

    @Override
    public void onClick(View v) {
        startActivity(ConsumptionHistoryRecordActivity.getLaunchIntent(this));
    }

    @Override
    public void dialogTrueCallBackListener() {
        // Request code 0 is the value onActivityResult checks before setting falg.
        startActivityForResult(UserRechargeModifyActivity.getLaunchIntent(0, this), 0);
    }


    @Override
    public void exist(UserCountBean date) {
        // A count of "0" shows the confirm dialog with this activity as its callback. Any other
        // value, null included, opens the recharge screen directly.
        if ("0".equals(date.count)) {
            DialogHelp.getInstance().nornalTrueAndCancelDialog(this, R.string.dialog_title, R.string.dialog_content,
                    R.string.dialog_true, R.string.dialog_cancel, this);
        } else {
            startActivity(UserRechargeActivity.getLaunchIntent(this));
        }
    }

    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    @Override
    public void updatePassword(UserCountBean date) {
        // Only "0" and "1" are handled: "0" prompts the user to set a pay password, "1" opens
        // MineInputPassword with 1, and any other value does nothing.
        if ("0".equals(date.count)) {
            showToast("请设置支付密码");
        } else if ("1".equals(date.count)) {
            startActivity(MineInputPassword.getLaunchIntent(getViewContext(),1));
        }
    }

    @Override
    public void giveSuccess(UserCountBean date) {
        StringBuffer stringBuffer = new StringBuffer();
        // Each entry goes on its own line, so list ["a", "b"] becomes "a\nb\n". A null bean or an
        // empty list leaves the text unchanged.
        if (date != null && date.list.length > 0) {
            for (int i = 0; i < date.list.length; i++) {
                stringBuffer.append(date.list[i] + "\n");
            }
            mTvRecharge.setText(stringBuffer.toString());
        }
    }

    @Override
    public void successUserInfo(User data) {
        // The balance is shown after a yuan sign, so a balance of 12.5 displays as "￥12.5".
        mTvCount.setText("￥"+data.balance);
    }

}
