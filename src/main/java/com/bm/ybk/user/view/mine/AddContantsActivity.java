/*
 * Lets the user fill in a contact's details and save them, either as a new contact or as an edit
 * of an existing one, and hands the field values to AddContantsPresenter. The launch intent
 * carries a type string and an optional ContantsBean. init reads both, sets the title and save
 * action, and pre-fills the form when a bean is present. The presenter answers through the
 * AddContantsView callbacks: success returns RESULT_OK and closes, fail shows a dialog, and
 * tokenError logs the user out. Leaving by the nav back button or the hardware back key first asks
 * for confirmation.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.common.util.DialogHelp;
import com.bm.ybk.common.widget.PopupMenu;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.AddContantsPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.AddContantsView;
import com.bm.ybk.user.widget.NavBar;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.corelibs.base.BaseActivity;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Info: 添加联系人
 */
public class AddContantsActivity extends BaseActivity<AddContantsView, AddContantsPresenter> implements AddContantsView {

    /**
     * The value "1" selects add mode. Any other value, including a missing extra, selects edit
     * mode, which needs a bean to be passed too.
     */
    public static final String TYPE = "type";
    public static final String CONTANTS_BEAN = "contants_bean";

    @Bind(R.id.nav_bar)
    NavBar navBar;

    @Bind(R.id.et_user_name)
    EditText etUserName;

    @Bind(R.id.et_service_name)
    EditText etServiceName;

    @Bind(R.id.et_phone)
    EditText etPhone;

    @Bind(R.id.et_address)
    EditText etAddress;

    @Bind(R.id.et_house_number)
    EditText etHouseNumber;

    @Bind(R.id.tv_sex)
    TextView tvSex;

    @Bind(R.id.tv_birthday)
    TextView tvBirthday;

    @Bind(R.id.et_relation)
    EditText etRelation;

    @Bind(R.id.et_id_card)
    EditText etIdCard;

    @Bind(R.id.et_guarder_id_card)
    EditText etGuarderIdCard;

    @Bind(R.id.tv_default)
    TextView tvDefault;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    private PopupMenu sexMenu;
    /**
     * Holds the state of the default checkbox. It is changed only by initText and by tapping
     * tv_default, and setDefaultDrawble must run after each change so the icon matches.
     */
    public boolean isDefault = false;
    private String type;
    /**
     * Stays null in add mode. In edit mode its fields pre-fill the form and its id names the
     * record to update.
     */
    private ContantsBean contantsBean;

    /**
     * Builds the intent that the other screens use to open this one. The bean is put in as a
     * serializable extra, so ContantsBean must be Serializable for init to read it back.
     */
    public static Intent getLaunchIntent(Context context, String type, ContantsBean contantsBean) {
        Intent intent = new Intent(context, AddContantsActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(CONTANTS_BEAN, contantsBean);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contants;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The extras are read before initNav and initSexMenu, because the title, the save branch
        // and the sex menu's initial text all depend on type and contantsBean.
        type = getIntent().getStringExtra(TYPE);
        contantsBean = (ContantsBean) getIntent().getSerializableExtra(CONTANTS_BEAN);
        initNav();
        if (contantsBean != null) {
            initText();
        }
        initSexMenu();
        // The nav back arrow does not close the screen directly. It shows the same confirmation as
        // the hardware back key, and only the dialog's confirm button finishes the activity.
        navBar.setOnBackClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelp.getInstance().nornalTrueAndCancelDialog(AddContantsActivity.this,
                        R.string.dialog_title, R.string.dialog_order_conent_finish_edit,
                        R.string.dialog_true, R.string.dialog_cancel, new DialogTrueCallBackListener());
            }
        });

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the soft keyboard as soon as a touch or drag starts on the scroll view.
                // The nested focus and window-token checks avoid a null dereference when no view
                // has focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {//点击屏幕，如果有弹出的键盘，隐藏
                    if (AddContantsActivity.this.getCurrentFocus() != null) {
                        if (AddContantsActivity.this.getCurrentFocus().getWindowToken() != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(AddContantsActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // normally.
                return false;
            }
        });
    }

    private void initSexMenu() {
        // The null guard means the menu is built only once. Its initial label is therefore fixed
        // when init runs.
        if (sexMenu == null) {
            sexMenu = new PopupMenu(getViewContext());
            String[] sex = new String[]{"男", "女"};
            String currentSex = "请选择您的性别";
            // Uses the stored sex as the menu's current label when editing. Otherwise it falls
            // back to the prompt text.
            if (contantsBean != null && !TextUtils.isEmpty(contantsBean.sex)) {
                currentSex = contantsBean.sex;
            }
            sexMenu.setup(Arrays.asList(sex), currentSex, new PopupMenu.OnMenuSelectedListener() {
                @Override
                public void onMenuSelected(int pos, String data) {
                    tvSex.setText(data);
                }
            });
        }
    }

    private void initText() {
        etUserName.setText(contantsBean.name);
        etServiceName.setText(contantsBean.servicerName);
        etPhone.setText(contantsBean.telephone);
        etAddress.setText(contantsBean.fullAddress);
        etHouseNumber.setText(contantsBean.doorplate);
        tvSex.setText(contantsBean.sex);
        tvBirthday.setText(contantsBean.birthday);
        etRelation.setText(contantsBean.relation);
        etIdCard.setText(contantsBean.idCard);
        etGuarderIdCard.setText(contantsBean.guardianIdCard);
        // Only the exact string "1" counts as default. Null, "0" or any other value leaves the
        // checkbox unchecked.
        isDefault = "1".equals(contantsBean.isDefault);
        setDefaultDrawble();
    }

    private void setDefaultDrawble() {
        // The checked or unchecked icon goes in the left drawable slot. The other three slots are
        // passed 0, which clears them.
        tvDefault.setCompoundDrawablesWithIntrinsicBounds(isDefault ? R.mipmap.check_on : R.mipmap.check, 0, 0, 0);
    }

    private void initNav() {
        navBar.setTitle("1".equals(type) ? "添加联系人" : "修改联系人");
        navBar.showRightText(R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save action branches on type. The edit branch reads contantsBean.id, so edit
                // mode relies on the bean being present.
                if ("1".equals(type)) {
                    presenter.addContants(
                            getText(etUserName),
                            getText(etPhone),
                            getText(etAddress),
                            getText(etHouseNumber),
                            getText(etServiceName),
                            getText(tvSex),
                            getText(tvBirthday),
                            getText(etRelation),
                            getText(etIdCard),
                            getText(etGuarderIdCard),
                            isDefault ? "0" : "1"
                    );
                } else {
                    presenter.updataContants(
                            contantsBean.id,
                            getText(etUserName),
                            getText(etServiceName),
                            getText(etPhone),
                            getText(etAddress),
                            getText(etHouseNumber),
                            getText(tvSex),
                            getText(tvBirthday),
                            getText(etRelation),
                            getText(etIdCard),
                            getText(etGuarderIdCard),
                            isDefault ? "0" : "1"
                    );
                }
            }
        });
    }

    @Override
    protected AddContantsPresenter createPresenter() {
        return new AddContantsPresenter();
    }

    @OnClick({R.id.tv_sex, R.id.tv_birthday, R.id.tv_default})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                // sexMenu is never null here, because initSexMenu always runs in init before any
                // click can arrive.
                sexMenu.showAsDropDown(tvSex);
                break;
            case R.id.tv_birthday:
                Calendar calendar = Calendar.getInstance();
                String date = getText(tvBirthday);
                // With no birthday set, the picker opens on the current year, month 3 and today's
                // day of the month. On the 15th this gives "<year>-3-15".
                if (TextUtils.isEmpty(date)) {
                    date = calendar.get(Calendar.YEAR) + "-3-" + calendar.get(Calendar.DAY_OF_MONTH);
                }
                DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(getViewContext(), new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        // Writes the picked parts without zero padding, so a value of 5 for month
                        // and 7 for day is shown as "-5-7". The same text is then read back as the
                        // picker's start date on the next open.
                        tvBirthday.setText(year + "-" + month + "-" + day);
                    }
                })
                        .textCancel("取消")
                        .textConfirm("确认")
                        .btnTextSize(16)
                        .viewTextSize(25)
                        .colorCancel(Color.parseColor("#999999"))
                        .colorConfirm(Color.parseColor("#009900"))
                        .minYear(1900) //最小年份
                        .maxYear(calendar.get(Calendar.YEAR) + 1) //最大年份
                        .dateChose(date) //初始化日期
                        .build();
                pickerPopWin.showPopWin(this);
                break;
            case R.id.tv_default:
                // Each tap flips the flag and redraws the icon. The flag is only sent when the
                // user saves.
                isDefault = !isDefault;
                setDefaultDrawble();
                break;
        }
    }

    @Override
    public void success() {
        showToast("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void fail(String errorMsg) {
        // Keeps the form open and its input intact. The message comes from the presenter as is.
        new MaterialDialog.Builder(AddContantsActivity.this).title("提示").content(errorMsg).positiveText("确定").show();
    }

    @Override
    public void tokenError() {
        //重新登录
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class); //注销用户信息
        Intent intent = LoginActivity.getLaunchedIntent(AddContantsActivity.this);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isUp = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelp.getInstance().nornalTrueAndCancelDialog(AddContantsActivity.this,
                    R.string.dialog_title, R.string.dialog_order_conent_finish_edit,
                    R.string.dialog_true, R.string.dialog_cancel, new DialogTrueCallBackListener());
            isUp = true;
        } else {
            isUp = super.onKeyUp(keyCode, event);
        }
        return isUp;
    }

    /**
     * Called only when the user confirms the discard dialog. Finishing here drops the unsaved
     * input without setting a result.
     */
    private final class DialogTrueCallBackListener implements DialogHelp.DialogTrueCallBack {

        @Override
        public void dialogTrueCallBackListener() {
            finish();
        }
    }
}
