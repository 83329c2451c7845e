/*
 * One password screen serves both registration and password reset; the IS_REGISTE extra chooses
 * which. init reads the phone and the flag, sets the title and links each eye toggle to its field.
 * Confirm sends the phone, the code from the intent and both passwords to the presenter's register
 * or resetPass. setPassSuccess then opens InterestActivity after registration. After a reset it
 * opens login and finishes both this screen and ForgetPassWordActivity.
 */
package com.bm.ybk.user.view.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.common.widget.ShowOrHidePasswordView;
import com.bm.ybk.user.R;
import com.bm.ybk.user.presenter.ResetPassWordPresenter;
import com.bm.ybk.user.view.interfaces.ResetPassWordView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.common.AppManager;

public class ResetPassWordActivity extends BaseActivity<ResetPassWordView, ResetPassWordPresenter> implements ResetPassWordView {


    @Bind(R.id.nav_bar)
    NavBar navBar;
    @Bind(R.id.iv_show_pwd)
    ShowOrHidePasswordView ivShowPwd;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.iv_confirm_show_pwd)
    ShowOrHidePasswordView ivConfirmShowPwd;
    @Bind(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    private String phone;
    /**
     * These three keys are shared by getLaunchedIntent and the reads in init and onClick; renaming
     * one side alone loses the value.
     */
    public static final String PHONE = "phone";
    public static final String VALIDATE = "validate";
    public static final String IS_REGISTE = "is_registe";
    /**
     * Defaults to false, so an intent without the flag opens the screen in reset mode.
     */
    private boolean isRegiste = false;


    public static Intent getLaunchedIntent(Context context, String phone, String validate, boolean is_registe) {
        Intent intent = new Intent(context, ResetPassWordActivity.class);
        intent.putExtra(PHONE, phone);
        intent.putExtra(VALIDATE, validate);
        intent.putExtra(IS_REGISTE, is_registe);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pass_word;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both toggles start with the same image before each is tied to its own field below.
        ivShowPwd.setImageResource(R.drawable.eye_change1);
        ivConfirmShowPwd.setImageResource(R.drawable.eye_change1);
        phone = getIntent().getStringExtra(PHONE);
        isRegiste = getIntent().getBooleanExtra(IS_REGISTE, false);
        if (isRegiste) {
            navBar.setTitle("设置密码");
        } else {
            navBar.setTitle("重置密码");
        }
        ivShowPwd.setEditText(etPwd);
        ivConfirmShowPwd.setEditText(etConfirmPwd);
    }

    @Override
    protected ResetPassWordPresenter createPresenter() {
        return new ResetPassWordPresenter();
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (isRegiste) {
                    // The code is read from the intent on each tap rather than cached in a field
                    // as the phone is; both passwords go to the presenter as typed.
                    presenter.register(phone, getIntent().getStringExtra(VALIDATE), getText(etPwd), getText(etConfirmPwd));
                } else {
                    presenter.resetPass(phone, getIntent().getStringExtra(VALIDATE), getText(etPwd), getText(etConfirmPwd));
                }
                break;
        }
    }

    @Override
    public void passError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void setPassSuccess() {
        if (isRegiste) {
            showToast("注册成功");
            // The registration branch opens the next screen without finishing this one.
            startActivity(InterestActivity.getLaunchIntent(getViewContext()));
        } else {
            showToast("密码重置成功");
            startActivity(LoginActivity.getLaunchedIntent(getViewContext()));
            // Also closes the forget-password screen held by AppManager, so neither reset screen
            // stays under the login screen.
            AppManager.getAppManager().getActivity(ForgetPassWordActivity.class).finish();
            finish();
        }

    }
}
