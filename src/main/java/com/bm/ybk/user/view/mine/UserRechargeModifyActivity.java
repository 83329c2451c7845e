/*
 * Screen for setting a first password (type 0) or changing an existing one (type 1). The mode
 * travels in the "type" extra that getLaunchIntent puts on the intent. init reads that extra to
 * choose the title and whether the old-password row is shown. tureBtn and success read it again on
 * each call, so every step follows the mode the screen was opened with. The entered text goes to
 * UserRechargeModifyPresent, which answers through the view callbacks below: these show a toast,
 * close the screen, or log the user out.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.UserRechargeModifyPresent;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.UserRechargeModifyView;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.common.widget.ShowOrHidePasswordView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

/**
 * 设置密码或者修改密码界面
 */
public class UserRechargeModifyActivity extends BaseActivity<UserRechargeModifyView, UserRechargeModifyPresent> implements UserRechargeModifyView {

    @Bind(R.id.bt_sure)//确定按钮
            Button mBtSure;
    @Bind(R.id.nav)
    NavBar nav;                                                         //标题
    @Bind(R.id.rl_old_password)
    RelativeLayout rlOldPassword;                                       //rl原密码

    @Bind(R.id.iv_eye_off1)
    ShowOrHidePasswordView ivEyeOff1;                                   //原密码显示
    @Bind(R.id.iv_eye_off2)
    ShowOrHidePasswordView ivEyeOff2;                                   //新密码显示
    @Bind(R.id.iv_eye_off3)
    ShowOrHidePasswordView ivEyeOff3;                                   //新密码第二次显示

    @Bind(R.id.et_old_password)
    EditText etOldPassword;                                             //原密码
    @Bind(R.id.et_new_password)
    EditText etNewPassword;                                             //新密码
    @Bind(R.id.et_new_repassword)
    EditText etNewRepassword;                                           //新密码第二次

    /**
     * Only 0 and 1 are handled. Any other value keeps the layout's default title, leaves the
     * old-password row visible, and makes the confirm button do nothing.
     */
    public static Intent getLaunchIntent(int type, Context context) {
        return new Intent(context, UserRechargeModifyActivity.class).putExtra("type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_recharge_modify;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra reads as 0, so an intent without "type" opens in set-password mode.
        initView(getIntent().getIntExtra("type", 0));
        // Pairs each eye toggle with the field it shows or hides, in the order old, new, new
        // again.
        ivEyeOff1.setEditText(etOldPassword);
        ivEyeOff2.setEditText(etNewPassword);
        ivEyeOff3.setEditText(etNewRepassword);
    }

    public void initView(int type) {
        switch (type) {
            case 0:
                nav.setTitle("设置密码");
                // Set mode has no old password, so the row is removed with GONE and takes no space
                // in the layout.
                rlOldPassword.setVisibility(View.GONE);
                break;
            case 1:
                nav.setTitle("修改密码");
                break;
        }
    }

    @Override
    protected UserRechargeModifyPresent createPresenter() {
        return new UserRechargeModifyPresent();
    }

    @OnClick(R.id.bt_sure)
    public void tureBtn() {
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                // Set mode sends only the two new-password entries; the hidden old-password field
                // is ignored.
                presenter.setNewPassword(getText(etNewPassword), getText(etNewRepassword));
                break;
            case 1:
                // Change mode sends a fixed leading 0, followed by the old password, the new
                // password and its repeat.
                presenter.updatePassword(0, getText(etOldPassword), getText(etNewPassword), getText(etNewRepassword));
                break;
        }
    }

    /**
     * This and the next three callbacks report an input problem. Each one only shows its message
     * and leaves the screen open, so the user can correct the input.
     */
    @Override
    public void oldPasswordNotNull() {
        ToastMgr.show(R.string.user_password_old);
    }

    @Override
    public void newPasswrodNotNull() {
        ToastMgr.show(R.string.user_password_new);
    }

    @Override
    public void reNewPasswordNotNull() {
        ToastMgr.show(R.string.user_password_renew);
    }

    @Override
    public void oldNewPasswordNotSame() {
        ToastMgr.show(R.string.user_password_nosame);
    }

    @Override
    public void success() {
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                ToastMgr.show(R.string.user_password_success);
                // Only set mode returns RESULT_OK, so a caller that opened this screen for a
                // result can tell a password was newly set. Change mode just closes.
                setResult(RESULT_OK);
                finish();
                break;
            case 1:
                ToastMgr.show(R.string.user_password_update_success);
                finish();
                break;
        }
    }

    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
