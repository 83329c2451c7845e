/*
 * Forgot-password first step: the user enters a phone number and SMS code, and RegistePresenter
 * validates and sends the requests. The presenter calls back phoneError or validateError on bad
 * input, validateSuccess once a code was sent, which starts a 60-tick countdown on the resend
 * button, and checkSuccess once the phone and code pass, which opens the reset-password screen
 * with both values.
 */
package com.bm.ybk.user.view.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.presenter.RegistePresenter;
import com.bm.ybk.user.view.interfaces.RegisteView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 忘记密码：验证手机号
 */
public class ForgetPassWordActivity extends BaseActivity<RegisteView, RegistePresenter> implements RegisteView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_validate)
    EditText etValidate;
    @Bind(R.id.tv_get_validate)
    TextView tvGetValidate;

    public static Intent getLaunchedIntent(Context context) {
        return new Intent(context, ForgetPassWordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass_word;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("忘记密码");
    }

    @Override
    protected RegistePresenter createPresenter() {
        return new RegistePresenter();
    }

    @OnClick({R.id.tv_get_validate, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_validate:
                // The "2" is passed to the presenter as is, alongside the phone number.
                presenter.getValidateCode(getText(etPhone), "2");
                break;
            case R.id.tv_next:
                // Success arrives through checkSuccess.
                presenter.forgetPswCheckPhone(getText(etPhone), getText(etValidate));
                break;
        }
    }

    @Override
    public void phoneError() {
        showToast("手机号格式不正确!");
    }

    @Override
    public void validateError() {
        showToast("验证码不能为空!");
    }

    @Override
    public void validateSuccess() {
        showToast("获取验证码成功,请注意查收!");
        // Resend is blocked until the countdown completes.
        tvGetValidate.setClickable(false);
        // First tick fires immediately and then one per second; take(60) stops after 60 ticks.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        // Maps ticks 0..59 to 59..0, so the label counts from 59 seconds down to
                        // 0.
                        return 59 - aLong.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // Runs after tick 59, when the label shows 0, and re-enables the button
                        // with a retry label.
                        tvGetValidate.setClickable(true);
                        tvGetValidate.setText("重新获取");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        tvGetValidate.setText("剩余" + integer + "秒");
                    }
                });
    }

    @Override
    public void checkSuccess() {
        // Passes the phone and code on so the next screen can submit them with the new password.
        startActivity(ResetPassWordActivity.getLaunchedIntent(this, getText(etPhone), getText(etValidate), false));
    }
}
