/*
 * Lets the user enter name, age, phone, address and a remark for a public service request. Commit
 * hands the trimmed texts to the presenter. When the presenter calls back through commitData, a
 * centred dialog is shown, and dismissing it opens the recovery appointment screen and closes this
 * one. Touches on the scroll view hide the soft keyboard.
 */
package com.bm.ybk.user.view.publicSeviceEntry;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.presenter.PublicServicePresenter;
import com.bm.ybk.user.view.interfaces.PublicServiceView;
import com.bm.ybk.user.view.recovery.RecoveryAppointmentActivity;
import com.bm.ybk.user.widget.DialogCenterStyle;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;

/**
 * 公共服务录入界面
 */
public class PublicSeviceEntryActivity extends BaseActivity<PublicServiceView, PublicServicePresenter> implements PublicServiceView {
    /**
     * Alias of the activity itself, used as the context for the confirmation dialog.
     */
    Context context = this;
    public static Intent getLaunchIntent(Context context) {
        Intent i = new Intent(context, PublicSeviceEntryActivity.class);
        return i;
    }

    @Bind(R.id.nav)
    public NavBar nav;

    @Bind(R.id.et_name)
    EditText et_name;

    @Bind(R.id.et_age)
    EditText et_age;

    @Bind(R.id.et_phone)
    EditText et_phone;

    @Bind(R.id.et_address)
    EditText et_address;

    @Bind(R.id.et_mark)
    EditText et_mark;

    @Bind(R.id.scrollView)
    ScrollView scrollView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_service;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setNavTransparent();
        nav.setTitle(getResources().getString(R.string.public_service));
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The keyboard hides on press and while dragging, so scrolling the form dismisses
                // it without waiting for the finger to lift.
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_MOVE) {

                    // The focused view can be null when nothing has focus, and its window token
                    // can be null when it is detached. Either case skips hiding.
                    if (PublicSeviceEntryActivity.this.getCurrentFocus() != null
                            && PublicSeviceEntryActivity.this.getCurrentFocus().getWindowToken()!=null)
                    {
                        InputMethodManager imm = (InputMethodManager)
                                PublicSeviceEntryActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(PublicSeviceEntryActivity.this.getCurrentFocus()
                                .getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // and the fields still receive taps.
                return false;
            }
        });
    }

    @Override
    protected PublicServicePresenter createPresenter() {
        return new PublicServicePresenter();
    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        // Values are trimmed, so whitespace-only input reaches the presenter as an empty string.
        // No checks are made here; any validation is left to the presenter.
        presenter.commitData(et_name.getText().toString().trim(), et_age.getText().toString().trim(), et_phone.getText().toString().trim(), et_address.getText().toString().trim(),et_mark.getText().toString().trim());
    }


    @Override
    public void commitData() {
        DialogCenterStyle.dialogCreate(context, R.layout.dialog_public_service)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The value 2 is passed on unchanged to the appointment screen. The following
                // finish removes this form from the back stack, so back does not return to it.
                startActivity(RecoveryAppointmentActivity.getLaunchIntent(PublicSeviceEntryActivity.this, 2));
                finish();
            }
        });
    }

    @OnClick(R.id.iv_age_delete)
    public void clearAge(){
        // Name and address have no delete icon, so only age, phone and remark can be cleared this
        // way.
        et_age.setText("");
    }
    @OnClick(R.id.iv_phone_delete)
    public void clearPhone(){
        et_phone.setText("");
    }
    @OnClick(R.id.iv_mark_delete)
    public void clearMark(){
        et_mark.setText("");
    }
}
