/*
 * Lets the user set a new payment password in one of two modes taken from the launch intent.
 * toSure checks the inputs in a fixed order. In mode 1 it first sends the old password to the
 * presenter and continues in success, while mode 0 updates at once. updatePassword shows the toast
 * for the current mode and closes the screen; tokenError logs the user out and opens login.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.MineInputPasswordPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.MineInputPasswordView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

/**
 * 支付密码：mode 0 验证码通过后重设；mode 1 先验证原支付密码再修改
 */
public class MineInputPassword extends BaseActivity<MineInputPasswordView, MineInputPasswordPresenter> implements MineInputPasswordView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_old_password)
    EditText etOldPassword;                                             //原支付密码
    @Bind(R.id.et_new_password)
    EditText etNewPassword;                                             //新支付密码
    @Bind(R.id.et_new_repassword)
    EditText etNewRepassword;                                           //确认新支付密码
    @Bind(R.id.tv_forget)
    TextView tvForget;
    /**
     * Read once in init. It is 0 when the extra is missing, which gives the reset layout.
     */
    private int mode;

    public static Intent getLaunchIntent(Context context, int mode) {
        return new Intent(context, MineInputPassword.class).putExtra("mode", mode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_input_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mode = getIntent().getIntExtra("mode", 0);
        // Reset mode hides the old password field and the forgot link; any other value keeps them
        // and uses the change title.
        if (mode == 0) {
            nav.setTitle("重设支付密码");
            etOldPassword.setVisibility(View.GONE);
            tvForget.setVisibility(View.GONE);
        } else {
            nav.setTitle("修改支付密码");
        }
    }

    @Override
    protected MineInputPasswordPresenter createPresenter() {
        return new MineInputPasswordPresenter();
    }

    @OnClick(R.id.bt_sure)
    public void toSure() {
        String newPassword = getText(etNewPassword);
        // The first failing check wins: an empty old password (mode 1 only), then a new password
        // outside 6 to 16 characters, then a mismatched confirmation. For example, "12345" fails
        // the length check and "123456" passes it.
        if (mode == 1 && !ValidationUtil.validateStringNotNull(getText(etOldPassword))) {
            ToastMgr.show(R.string.user_password_old);
        } else if (newPassword.length() < 6 || newPassword.length() > 16) {
            ToastMgr.show(R.string.user_password_new);
        } else if (!ValidationUtil.validateStringIsSame(newPassword, getText(etNewRepassword))) {
            ToastMgr.show(R.string.user_password_nosame);
        } else if (mode == 1) {
            presenter.checkOldPassword(getText(etOldPassword));
        } else {
            presenter.updatePassword(newPassword);
        }
    }

    @OnClick(R.id.tv_forget)
    public void toForget() {
        // This screen closes after launching the forgot-password flow, so backing out of that flow
        // does not return here.
        startActivity(ForgetPayPasswordActivity.getLauncher(this));
        finish();
    }

    /**
     * 原支付密码正确
     */
    @Override
    public void success() {
        // The new password is read from the field again here, so the update uses whatever text is
        // there when the old-password check comes back.
        presenter.updatePassword(getText(etNewPassword));
    }

    @Override
    public void updatePassword() {
        // mode 1 shows the update message and mode 0 the set message, then the screen closes.
        ToastMgr.show(mode == 1 ? R.string.user_password_update_success : R.string.user_password_success);
        finish();
    }

    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
