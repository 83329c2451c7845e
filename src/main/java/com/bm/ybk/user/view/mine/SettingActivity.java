/*
 * Settings screen: it shows the service phone number and routes each row to a screen or dialog.
 * init asks the presenter for the phone number, and the presenter returns it through
 * getPhoneNumber, which stores it and shows it. Five rows open other activities. The call row asks
 * for confirmation and then dials the stored number. The exit button opens a confirm dialog whose
 * callback is this activity, and confirming there logs the user out.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.common.util.DialogHelp;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.SettingPhoneBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.SettingPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.SettingView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

/**
 *
 * 个人中心 -- 设置
 */
public class SettingActivity extends BaseActivity<SettingView, SettingPresenter> implements SettingView, DialogHelp.DialogTrueCallBack {

    @Bind(R.id.rl_modify_password)
    RelativeLayout mRlModifyPassword;
    @Bind(R.id.rl_us)
    RelativeLayout mRlUs;
    @Bind(R.id.rl_help)
    RelativeLayout mRlHelp;
    @Bind(R.id.rl_explain)
    RelativeLayout mRlExplain;
    @Bind(R.id.rl_answer)
    RelativeLayout mRlAnswer;
    @Bind(R.id.rl_call)
    RelativeLayout mRlCall;
    @Bind(R.id.bt_exit)
    Button mBtExit;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.nav)
    NavBar nav;
    /**
     * Stays null until the presenter calls getPhoneNumber. A call tap before then passes null to
     * the dialog and would build the URI "tel:null".
     */
    private String phoneNumber;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("设置");
        // The result arrives asynchronously through getPhoneNumber(SettingPhoneBean).
        presenter.getPhoneNumber();
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void getPhoneNumber(SettingPhoneBean date) {
        // Only serviceTel is used from the response; it both fills the label and becomes the
        // number dialed later.
        phoneNumber = date.serviceTel;
        mTvPhone.setText(phoneNumber);
    }

    @OnClick(R.id.rl_modify_password)
    public void toModifyPassword() {
        startActivity(ModifyPasswordActivity.getLaunchIntent(this));
    }

    @OnClick(R.id.rl_us)
    public void toSettingAboutUs() {
        startActivity(AboutUsActivity.getLaunchIntent(this));
    }

    @OnClick(R.id.rl_help)
    public void toSettingHelp() {
        startActivity(SettingHelpActivity.getLaunchIntent(this));
    }

    @OnClick(R.id.rl_explain)
    public void toSettingExplain() {
        startActivity(SettingExplanationActivity.getLaunchIntent(this));
    }

    @OnClick(R.id.rl_answer)
    public void toSettingAnswer() {
        startActivity(SettingQuestionActivity.getLaunchIntent(this));
    }

    @OnClick(R.id.rl_call)
    public void toSettingCall() {
        // The call dialog gets its own anonymous callback. The activity's own
        // dialogTrueCallBackListener performs logout, and passing this here would log out instead
        // of dialing.
        DialogHelp.getInstance().nornalCallDialog(this,R.string.dialog_title,phoneNumber,R.string.dialog_call,R.string.dialog_cancel, new DialogHelp.DialogTrueCallBack() {
            @Override
            public void dialogTrueCallBackListener() {
                // ACTION_CALL dials immediately rather than opening the dialer, which on Android
                // requires the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.rl_update)
    public void rlUpdate(){
        // No version check is made; every tap shows the same toast.
        showToast("已是最新版本");

    }

    @OnClick(R.id.bt_exit)
    public void toSettingExit() {
        // Passing this routes the confirm button to dialogTrueCallBackListener below, which
        // performs the logout.
        DialogHelp.getInstance().nornalTrueAndCancelDialog(this,R.string.dialog_title,R.string.dialog_order_conent_exit,R.string.dialog_true,R.string.dialog_cancel,this);
    }

    /**
     * dialog 确认回调接口
     */
    @Override
    public void dialogTrueCallBackListener() {
        // Same sequence as tokenError on the order screens: mark logged out, clear the stored
        // User, open login, then finish this screen.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
