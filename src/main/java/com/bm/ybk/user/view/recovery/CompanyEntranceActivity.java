/*
 * Collects a date and eight text inputs, lets each input be cleared through its own delete icon,
 * and submits all of them through the presenter, which answers through bespeakSuccess or error.
 * init titles the nav bar, wires the share action, writes today's date into tvTime and attaches
 * the watchers that drive the delete icons. Every bound click arrives in onClick and is dispatched
 * by view id. The share window is built on first use and reused; its item callback posts to WeChat
 * and then dismisses it.
 */
package com.bm.ybk.user.view.recovery;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareHelp;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.user.R;
import com.bm.ybk.user.presenter.CompanyEntrancePresenter;
import com.bm.ybk.user.view.interfaces.CompanyEntranceView;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.ShareEntirePopupWindow;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.corelibs.base.BaseActivity;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Calendar;

import rx.functions.Action1;

/**
 * Serves as the view the presenter reports back to and as the listener for the share window's
 * items. presenter is inherited from BaseActivity, and createPresenter supplies its type.
 */
public class CompanyEntranceActivity extends BaseActivity<CompanyEntranceView, CompanyEntrancePresenter> implements CompanyEntranceView, ShareEntirePopupWindow.OnShareItemClickedListener {

    /**
     * Fields are package-private because the binder assigns them directly. They are null until the
     * binder has run.
     */
    @Bind(R.id.nav_bar)
    NavBar navBar;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.iv_people_delete)
    ImageView ivPeopleDelete;
    @Bind(R.id.et_people_number)
    EditText etPeopleNumber;
    @Bind(R.id.iv_company_name_delete)
    ImageView ivCompanyNameDelete;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.iv_city_name_delete)
    ImageView ivCityNameDelete;
    @Bind(R.id.et_city_name)
    EditText etCityName;
    @Bind(R.id.iv_company_address_delete)
    ImageView ivCompanyAddressDelete;
    @Bind(R.id.et_company_address)
    EditText etCompanyAddress;
    @Bind(R.id.iv_contact_delete)
    ImageView ivContactDelete;
    @Bind(R.id.et_contact)
    EditText etContact;
    @Bind(R.id.iv_phone_delete)
    ImageView ivPhoneDelete;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.iv_position_delete)
    ImageView ivPositionDelete;
    @Bind(R.id.et_position)
    EditText etPosition;
    @Bind(R.id.iv_remarks_delete)
    ImageView ivRemarksDelete;
    @Bind(R.id.et_remarks)
    EditText etRemarks;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Captured once when the activity is created and never refreshed. Both the default date in
     * init and the picker's upper year limit therefore stay tied to that moment, even if the
     * screen stays open past midnight.
     */
    private Calendar now = Calendar.getInstance();

    /**
     * Null until the share action is first tapped, then kept and reused, so its item listener is
     * registered only once.
     */
    private ShareEntirePopupWindow shareWindow;

    /**
     * Carries no extras, so the form always opens empty apart from the date that init fills in.
     */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, CompanyEntranceActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_entrance;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        navBar.setTitle("公司入口");
        // Clicks on the share text go straight to showShareWindow and do not pass through onClick.
        navBar.showRightText(R.string.action_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWindow();
            }
        });
        // Calendar.MONTH is zero-based, hence the +1. getTwoStr pads month and day to two digits,
        // so a MONTH value of 2 with day 7 yields "...-03-07" after the year.
        String tiem = now.get(Calendar.YEAR) + "-" + getTwoStr(now.get(Calendar.MONTH) + 1) + "-" + getTwoStr((now.get(Calendar.DATE)));
        tvTime.setText(tiem);
        // Runs after the date is set and touches every edit field and delete icon directly, so
        // binding must already be complete.
        initEditListener();
    }

    /**
     * Builds the window lazily on the first call and shows the same instance anchored to the nav
     * bar on every later call.
     */
    private void showShareWindow() {
        if (shareWindow == null) {
            shareWindow = new ShareEntirePopupWindow(this);
            shareWindow.setOnShareItemClickedListener(this);
        }
        shareWindow.showAtBottom(navBar);
    }

    /**
     * Applies one rule to all eight field and icon pairs. Losing focus hides the icon. Gaining
     * focus shows it only if the field has text. Every text change shows it for non-empty text and
     * hides it for empty text. textChanges emits the current text as soon as it is subscribed, so
     * each icon's visibility is settled once during init.
     */
    private void initEditListener() {
        etPeopleNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // getText is inherited and reads the field's current text. An empty field
                    // keeps its icon hidden even while it has focus.
                    if (TextUtils.isEmpty(getText(etPeopleNumber))) {
                        ivPeopleDelete.setVisibility(View.INVISIBLE);
                    } else {
                        ivPeopleDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivPeopleDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Fires on every edit, including the setText("") performed by the delete icon, which is
        // how clearing a field also hides its icon.
        RxTextView.textChanges(etPeopleNumber).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence)) {
                    ivPeopleDelete.setVisibility(View.INVISIBLE);
                } else {
                    ivPeopleDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same focus rule as the people-number field, applied to the company name field and its
        // icon.
        etCompanyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(getText(etCompanyName))) {
                        ivCompanyNameDelete.setVisibility(View.INVISIBLE);
                    } else {
                        ivCompanyNameDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivCompanyNameDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        RxTextView.textChanges(etCompanyName).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence)) {
                    ivCompanyNameDelete.setVisibility(View.INVISIBLE);
                } else {
                    ivCompanyNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etCityName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(getText(etCityName))) {
                        ivCityNameDelete.setVisibility(View.INVISIBLE);
                    } else {
                        ivCityNameDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivCityNameDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        RxTextView.textChanges(etCityName).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence)) {
                    ivCityNameDelete.setVisibility(View.INVISIBLE);
                } else {
                    ivCityNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etCompanyAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(getText(etCompanyAddress))) {
                        ivCompanyAddressDelete.setVisibility(View.INVISIBLE);
                    } else {
                        ivCompanyAddressDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivCompanyAddressDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        RxTextView.textChanges(etCompanyAddress).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence)) {
                    ivCompanyAddressDelete.setVisibility(View.INVISIBLE);
                } else {
                    ivCompanyAddressDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etContact.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(getText(etContact))) {
                        ivContactDelete.setVisibility(View.INVISIBLE);
                    } else {
                        ivContactDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivContactDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        RxTextView.textChanges(etContact).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence)) {
                    ivContactDelete.setVisibility(View.INVISIBLE);
                } else {
                    ivContactDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(getText(etPhone))) {
                        ivPhoneDelete.setVisibility(View.INVISIBLE);
                    } else {
                        ivPhoneDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivPhoneDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        RxTextView.textChanges(etPhone).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence)) {
                    ivPhoneDelete.setVisibility(View.INVISIBLE);
                } else {
                    ivPhoneDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etPosition.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(getText(etPosition))) {
                        ivPositionDelete.setVisibility(View.INVISIBLE);
                    } else {
                        ivPositionDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivPositionDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        RxTextView.textChanges(etPosition).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence)) {
                    ivPositionDelete.setVisibility(View.INVISIBLE);
                } else {
                    ivPositionDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etRemarks.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(getText(etRemarks))) {
                        ivRemarksDelete.setVisibility(View.INVISIBLE);
                    } else {
                        ivRemarksDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivRemarksDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The text rule does not check focus, so text set while a field is unfocused still makes
        // its icon visible.
        RxTextView.textChanges(etRemarks).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (TextUtils.isEmpty(charSequence)) {
                    ivRemarksDelete.setVisibility(View.INVISIBLE);
                } else {
                    ivRemarksDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected CompanyEntrancePresenter createPresenter() {
        return new CompanyEntrancePresenter();
    }

    /**
     * Single handler for the ten views the binder wires. The annotation lists the same ids, and
     * any other id falls through the switch with no effect.
     */
    @OnClick({R.id.tv_time, R.id.tv_confirm, R.id.iv_people_delete, R.id.iv_company_name_delete, R.id.iv_city_name_delete, R.id.iv_company_address_delete, R.id.iv_contact_delete, R.id.iv_phone_delete, R.id.iv_position_delete, R.id.iv_remarks_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // A new picker is built on each tap. It starts from tvTime's current text and
                // offers years from 1950 through one year past the year held in now.
                // getViewContext is inherited.
                DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(getViewContext(), new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        // Writes the pick back as year-month-day, padding month and day as the
                        // picker delivers them; for example, 3 and 9 become 03 and 09.
                        tvTime.setText(year + "-" + getTwoStr(month) + "-" + getTwoStr(day));
                    }
                }).textCancel("取消")
                        .textConfirm("确认")
                        .btnTextSize(16)
                        .viewTextSize(25)
                        .colorCancel(Color.parseColor("#999999"))
                        .colorConfirm(Color.parseColor("#009900"))
                        .minYear(1950) //min year in loop
                        .maxYear(now.get(Calendar.YEAR) + 1) // max year in loop
                        .dateChose(getText(tvTime)) // date chose when init popwindow
                        .build();
                // The picker is attached to this activity, and the selection reaches tvTime only
                // through the listener above.
                pickerPopWin.showPopWin(this);
                break;
            case R.id.tv_confirm:
                // Passes the text of all nine inputs in on-screen order, with no checks made here.
                // The result comes back through bespeakSuccess or error.
                presenter.bespeak(getText(tvTime), getText(etPeopleNumber), getText(etCompanyName), getText(etCityName), getText(etCompanyAddress), getText(etContact), getText(etPhone), getText(etPosition), getText(etRemarks));
                break;
            case R.id.iv_people_delete:
                // Clearing the text triggers this field's text-change subscription, which hides
                // the delete icon that was just tapped.
                etPeopleNumber.setText("");
                break;
            case R.id.iv_company_name_delete:
                etCompanyName.setText("");
                break;
            case R.id.iv_city_name_delete:
                etCityName.setText("");
                break;
            case R.id.iv_company_address_delete:
                etCompanyAddress.setText("");
                break;
            case R.id.iv_contact_delete:
                etContact.setText("");
                break;
            case R.id.iv_phone_delete:
                etPhone.setText("");
                break;
            case R.id.iv_position_delete:
                etPosition.setText("");
                break;
            case R.id.iv_remarks_delete:
                etRemarks.setText("");
                break;
        }
    }

    /**
     * Closes the activity only when the dialog is dismissed, whether by its button or otherwise,
     * so the confirmation is seen before the screen goes away.
     */
    @Override
    public void bespeakSuccess() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("信息已提交，客服人员稍后会联系您！")
                .positiveText("确定")
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void error(String errorMsg) {
        // Shows the presenter's message as given and leaves the form open with its contents
        // intact, so the user can correct it and submit again.
        new MaterialDialog.Builder(this)
                .title("提示")
                .content(errorMsg)
                .positiveText("确定")
                .show();
    }

    /**
     * Left-pads only values shorter than two characters: 5 becomes 05, while 12 is returned
     * unchanged.
     */
    private String getTwoStr(int value) {
        String valueStr = String.valueOf(value);
        if (valueStr.length() < 2) {
            valueStr = "0" + valueStr;
        }
        return valueStr;
    }

    @Override
    public void onShareItemClicked(View view, int type) {
        // type 0 shares to WeChat friends, anything else to WeChat moments
        if (type == 0) {
            ShareHelp.showShare(CompanyEntranceActivity.this, Wechat.NAME, false, "", getResources(),
                    "示例中医理疗，企业定制福利！", "健康，送员工最好的福利", "http://203.0.113.10:8084/app/share/enterCompany");
        } else {
            ShareHelp.showShare(CompanyEntranceActivity.this, WechatMoments.NAME, false, "", getResources(),
                    "示例中医理疗，企业定制福利！", "健康，送员工最好的福利", "http://203.0.113.10:8084/app/share/enterCompany");
        }
        // Runs after either branch. shareWindow is non-null here because this listener is
        // registered only on that window after it has been created.
        shareWindow.dismiss();
    }
}
