/*
 * Runs the first step of resetting the pay password. The screen shows the saved user's phone
 * number, asks the presenter to send a verification code, and has the presenter check the code the
 * user types. When the presenter reports that the code was sent, validateSuccess locks the
 * get-code button and starts a 60-second countdown. Each tick rewrites the button label, and
 * onFinish makes the button clickable again. When the check succeeds, checkSuccess opens the
 * password input screen and closes this one.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.presenter.ForgetPayPasswordPresenter;
import com.bm.ybk.user.view.interfaces.ForgetPayPasswordView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

public class ForgetPayPasswordActivity extends BaseActivity<ForgetPayPasswordView, ForgetPayPasswordPresenter> implements ForgetPayPasswordView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.changepass_phonenum)
    TextView changepassPhonenum;
    @Bind(R.id.changepass_code)
    EditText changepassCode;
    @Bind(R.id.changepass_get_code)
    TextView changepassGetCode;
    /**
     * Created in init, so validateSuccess relies on init having run before it starts the timer.
     */
    DownTimer downTimer;

    public static Intent getLauncher(Context context) {
        Intent intent = new Intent(context, ForgetPayPasswordActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changpass_getcode;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("忘记密码");
        // Counts down 60 000 ms and ticks every 1000 ms.
        downTimer = new DownTimer(1000 * 60, 1000);
        changepassPhonenum.setText(UserHelper.getSavedUser().cellphone);
    }

    @Override
    protected ForgetPayPasswordPresenter createPresenter() {
        return new ForgetPayPasswordPresenter();
    }

    @OnClick({R.id.changepass_get_code, R.id.changepass_forget_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changepass_get_code:
                presenter.getValidateCode();
                break;
            case R.id.changepass_forget_next:
                // The presenter gets the typed code and answers with checkSuccess, or with
                // showText, which shows a toast asking the user to fill in the code.
                presenter.checkCode(getText(changepassCode));
                break;
        }
    }

    @Override
    public void validateSuccess() {
        // Clicks stay blocked until the timer's onFinish, so only one countdown runs at a time.
        changepassGetCode.setText("59 秒重新获取");
        downTimer.start();
        changepassGetCode.setClickable(false);
    }

    @Override
    public void showText() {
        showToast("请填写验证码");
    }

    @Override
    public void checkSuccess() {
        startActivity(MineInputPassword.getLaunchIntent(this, 0));
        // finish removes the code step, so Back from the password screen does not return here.
        finish();
    }

    private final class DownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public DownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, taken mod 60. For example, 45 300 ms gives 45, and 5 400 ms
            // gives 5, which twoLength pads to 05.
            String ss = String.valueOf(((millisUntilFinished / 1000) % 3600 % 60));
            ss = twoLength(ss);
            changepassGetCode.setText(ss + " 秒重新获取");
        }

        @Override
        public void onFinish() {
            // Unlocks the button and resets its label, so the user can ask for a new code.
            changepassGetCode.setClickable(true);
            changepassGetCode.setText("重新获取验证码");

        }
    }

    /**
     * Puts a 0 in front of a one-character string; other lengths, including an empty string, come
     * back unchanged.
     */
    private String twoLength(String ss) {
        if (ss.length() == 1) {
            return "0" + ss;
        }
        return ss;
    }
}
