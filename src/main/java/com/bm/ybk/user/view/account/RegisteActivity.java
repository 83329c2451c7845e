/*
 * Collects a phone number, a verification code and an optional invitation code, and requires the
 * agreement box before moving on to the password step. Text streams on the three inputs show each
 * clear icon only while its field has text, and tapping the icon empties the field. Requesting a
 * code goes to the presenter, and validateSuccess then runs a sixty-second countdown on the
 * request button. tv_next checks agreement, phone and code locally and then calls checkSuccess
 * directly, which opens ResetPassWordActivity in register mode with the phone and code.
 */
package com.bm.ybk.user.view.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.presenter.RegistePresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.interfaces.RegisteView;
import com.bm.ybk.user.view.mine.AboutUsAggrementActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisteActivity extends BaseActivity<RegisteView, RegistePresenter> implements RegisteView {

    @Bind(R.id.nav_bar)
    NavBar navBar;
    @Bind(R.id.iv_phone_delete)
    ImageView ivPhoneDelete;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_validate)
    EditText etValidate;
    @Bind(R.id.tv_get_validate)
    TextView tvGetValidate;
    @Bind(R.id.iv_validate_delete)
    ImageView ivValidateDelete;
    @Bind(R.id.iv_invitation_delete)
    ImageView ivInvitationDelete;
    @Bind(R.id.et_invitation)
    EditText etInvitation;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    /**
     * False while a countdown runs; validateSuccess checks it so that a second success during the
     * countdown does not start a second timer, and onCompleted sets it back.
     */
    private boolean isClick = true;
    /**
     * Starts true, so the box is shown ticked; tv_agree flips it, and tv_next stops while it is
     * false.
     */
    private boolean isAgree = true;

    public static Intent getLaunchedIntent(Context context) {
        return new Intent(context, RegisteActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registe;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        navBar.setTitle("注册");
        // RxTextView.textChanges emits the current text as soon as it is subscribed, so each clear
        // icon gets its correct visibility at startup, before any typing.
        addTextListener();
        setAgreeDrawble();
    }

    private void setAgreeDrawble() {
        // Draws the ticked or unticked image at the left of the label; the three zeros mean no
        // drawable at the top, right or bottom.
        tvAgree.setCompoundDrawablesWithIntrinsicBounds(isAgree ? R.mipmap.check_on : R.mipmap.check, 0, 0, 0);
    }

    private void addTextListener() {
        RxTextView.textChanges(etPhone).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // TextUtils.isEmpty is true for null and for zero length, so clearing the field
                // hides its icon again.
                if (TextUtils.isEmpty(charSequence)) {
                    ivPhoneDelete.setVisibility(View.GONE);
                } else {
                    ivPhoneDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        RxTextView.textChanges(etValidate).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence)) {
                    ivValidateDelete.setVisibility(View.GONE);
                } else {
                    ivValidateDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        RxTextView.textChanges(etInvitation).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence)) {
                    ivInvitationDelete.setVisibility(View.GONE);
                } else {
                    ivInvitationDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected RegistePresenter createPresenter() {
        return new RegistePresenter();
    }

    @OnClick({R.id.iv_phone_delete, R.id.tv_get_validate, R.id.tv_next, R.id.iv_validate_delete, R.id.iv_invitation_delete
            , R.id.tv_agree, R.id.tv_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone_delete:
                // Setting empty text fires the textChanges subscription, which then hides this
                // icon.
                etPhone.setText("");
                break;
            case R.id.iv_validate_delete:
                etValidate.setText("");
                break;
            case R.id.tv_get_validate:
                // No local check is made on the phone here; the outcome comes back through
                // phoneError or validateSuccess.
                presenter.getValidateCode(getText(etPhone), "1");
                break;
            case R.id.iv_invitation_delete:
                etInvitation.setText("");
                break;
            case R.id.tv_protocol:
                startActivity(AboutUsAggrementActivity.getLaunchIntent(this));
                break;
            case R.id.tv_agree:
                isAgree = !isAgree;
                setAgreeDrawble();
                break;
            case R.id.tv_next:
                // Checks run in order: agreement, then phone, then code. Each failure shows a
                // toast and breaks, so only the first failing rule is reported; with the box
                // unticked and the phone empty, only the agreement toast appears.
                if (!isAgree) {
                    showToast("请查看协议并同意!");
                    break;
                }
                if (!ValidationUtil.validateStringNotNull(getText(etPhone))) {
                    showToast("手机号不能为空!");
                    break;
                }
                if (!ValidationUtil.validateStringNotNull(getText(etValidate))) {
                    showToast("验证码不能为空!");
                    break;
                }
                // Called directly rather than through the presenter, so passing these checks leads
                // straight to the password screen.
                checkSuccess();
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
        if (isClick) {
            // interval emits 0 at once and then 1, 2, and so on, one per second, on a new thread;
            // observeOn moves each tick to the main thread before the button is touched.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            isClick = false;
                            tvGetValidate.setClickable(false);
                            showToast("获取验证码成功,请注意查收!");
                        }
                    })
                    .map(new Func1<Long, Integer>() {
                        @Override
                        public Integer call(Long aLong) {
                            // Turns ticks into seconds left: tick 0 gives 59 and tick 59 gives 0.
                            // take(60) keeps ticks 0 to 59, then completes the stream.
                            return 59 - aLong.intValue();
                        }
                    })
                    .take(60)
                    .subscribe(new Subscriber<Integer>() {

                        @Override
                        public void onCompleted() {
                            // Re-enables the button and changes its label to the retry text once
                            // the last tick, 0, has been shown.
                            isClick = true;
                            tvGetValidate.setClickable(true);
                            tvGetValidate.setText("重新获取");

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Integer integer) {
                            // Pads to two digits: 7 is shown as 07, while 12 is shown unchanged.
                            if (integer < 10) {
                                tvGetValidate.setText("剩余0" + integer + "秒");
                            } else {
                                tvGetValidate.setText("剩余" + integer + "秒");
                            }

                        }
                    });
        }
    }

    @Override
    public void checkSuccess() {
        // Passes the flag as true so the next screen registers instead of resetting. This screen
        // is not finished and stays on the back stack.
        startActivity(ResetPassWordActivity.getLaunchedIntent(this, getText(etPhone), getText(etValidate), true));
    }
}
