/*
 * Screen where a logged-in user changes the login password from three text fields. toSure hands
 * the old, new and repeated passwords to ModifyPasswordPresenter, which answers through the
 * ModifyPasswordView callbacks. There is one callback for each missing field, one for a mismatch,
 * successSubmit when the change is accepted, and tokenError when the session is rejected.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.ModifyPasswordPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.ModifyPasswordView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

/**
 * 设置 -- 修改登录密码
 */
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordView, ModifyPasswordPresenter> implements ModifyPasswordView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_old_password)
    EditText etOldPassword;                                             //原密码
    @Bind(R.id.et_new_password)
    EditText etNewPassword;                                             //新密码
    @Bind(R.id.et_new_repassword)
    EditText etNewRepassword;                                           //确认新密码

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ModifyPasswordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("修改密码");
    }

    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return new ModifyPasswordPresenter();
    }

    @OnClick(R.id.bt_sure)
    public void toSure() {
        // The texts are sent exactly as entered, with no check in this activity; any problem with
        // them comes back through the callbacks below.
        presenter.requestUpdatePassword(getText(etOldPassword), getText(etNewPassword), getText(etNewRepassword));
    }

    @Override
    public void successSubmit() {
        showToast("密码修改成功");
        // Finishing after the toast closes the form, so the user cannot submit the same change
        // twice from this screen.
        finish();
    }

    @Override
    public void oldPasswordNull() {
        ToastMgr.show(R.string.user_password_old);
    }

    @Override
    public void newPasswordNull() {
        showToast("请输入新密码");
    }

    @Override
    public void trueNewPasswordNull() {
        showToast("请再次输入新密码");
    }

    @Override
    public void passwordNotSame() {
        ToastMgr.show(R.string.user_password_nosame);
    }

    /**
     * When the session is rejected, this marks the user logged out, drops the stored User info and
     * opens login. Finishing removes this screen so that returning from login does not land back
     * on the form.
     */
    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
}
