/*
 * Login screen. The login button hands the phone number and password to LoginPresenter, which
 * calls back renderPhoneError or renderPasswordError on bad input and loginSuccess once logged in.
 * The register and forgot-password buttons open those screens.
 */
package com.bm.ybk.user.view.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.presenter.LoginPresenter;
import com.bm.ybk.user.view.interfaces.LoginView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;

    public static Intent getLaunchedIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("登录");
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.tv_login, R.id.tv_registe, R.id.tv_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Input checks are done by the presenter, which reports errors through the render
                // callbacks.
                presenter.login(getText(etPhone), getText(etPassword));
                break;
            case R.id.tv_registe:
                startActivity(RegisteActivity.getLaunchedIntent(this));
                break;
            case R.id.tv_forget_password:
                startActivity(ForgetPassWordActivity.getLaunchedIntent(this));
                break;
        }
    }

    @Override
    public void renderPhoneError() {
        // Shown when the phone number is not 11 digits.
        showToast("请输入11位数字的手机号码!");
    }

    @Override
    public void renderPasswordError() {
        // Shown when the password length is outside 6 to 16 characters.
        showToast("密码长度应为6~16位!");
    }

    @Override
    public void loginSuccess() {
        showToast("登录成功");
        // Finishing returns the user to the screen that opened login.
        finish();
    }
}
