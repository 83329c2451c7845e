/*
 * Shows the booking form for one service project: the chosen address, service time, technician,
 * coupon and note, plus an agreement checkbox. Through the presenter it loads the saved contacts
 * and, when a technician id is given, that technician's details. Address, coupon and time come
 * back from child screens under request codes 0, 1 and 2 in onActivityResult. The submit button is
 * enabled only when the agreement is checked, an address is set and a real time is shown. That
 * state is recomputed on checkbox changes and on every resume. After a confirm dialog the
 * presenter submits the order, and a successful submit opens the payment screen.
 */
package com.bm.ybk.user.view.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.common.util.DialogHelp;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ContantsBean;
import com.bm.ybk.user.model.bean.CouponBean;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.Technician;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.AppointmentInfoPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.AgreementActivity;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.AppointmentInfoView;
import com.bm.ybk.user.view.mine.UserRechargePayActivity;
import com.bm.ybk.user.view.rehabilitation.SelectedServerAddressActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.Serializable;
import java.util.List;

/**
 * Acts as its own presenter view, so the presenter's callbacks (contacts list, technician, order
 * result, token error) land on the methods below.
 */
public class AppointmentInfoActivity extends BaseActivity<AppointmentInfoView, AppointmentInfoPresenter> implements AppointmentInfoView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_add_name)
    TextView tvAddName;
    @Bind(R.id.tv_add_phone)
    TextView tvAddPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_add_number)
    TextView tvAddNumber;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_project_name)
    TextView tvProjectName;
    @Bind(R.id.tv_project_price)
    TextView tvProjectPrice;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_technician_type)
    TextView tvTechnicianType;
    @Bind(R.id.tv_technician)
    TextView tvTechnician;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.cb_agreement)
    CheckBox cbAgr;
    @Bind(R.id.ll_show_address)
    LinearLayout llShowAddress;
    @Bind(R.id.tv_add_new_address)
    TextView tvAddNewAddress;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.et_mark)
    EditText etMark;
    @Bind(R.id.tv_unit)
    TextView tvUnit;

    public static final String EXTRA_PROJECT_INFO = "EXTRA_PROJECT_INFO";
    public static final String EXTRA_PROJECT_TYPE = "EXTRA_PROJECT_TYPE";

    private Project project;
    private ProjectType projectType;

    /**
     * Set only from a coupon result; stays null if the user never picks one.
     */
    private String couponId;
    /**
     * Filled by setServerAddress and sent with the order; null if no address was ever set.
     */
    private String contactsId;
    /**
     * True only while an address is shown; it is one of the conditions for enabling submit.
     */
    private boolean addressSelectedFlag = false;
    private String doctorId; //专家id
    private String doctorImg; //专家头像

    /**
     * technicianId must be non-null: init and chooseTime call equals on it. It is either "-1" for
     * no technician or a numeric id, because init parses it with Long.parseLong, which throws on
     * anything else. reportIds is passed through unchanged to the order submission.
     */
    public static Intent getLaunchIntent(Context from, Project project, ProjectType projectType, String technicianId,String reportIds) {
        Intent intent = new Intent(from, AppointmentInfoActivity.class);
        intent.putExtra(EXTRA_PROJECT_INFO, project);
        intent.putExtra(EXTRA_PROJECT_TYPE, projectType);
        intent.putExtra("technicianId", technicianId);
        intent.putExtra("reportIds",reportIds);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The result arrives asynchronously in getContantsList, which may preselect an address.
        presenter.getContactsListS();

        // A real technician id is recorded right away as doctorId and its details are requested;
        // renderTechnician may later overwrite doctorId with the id it receives.
        if (!getIntent().getStringExtra("technicianId").equals("-1")) {
            doctorId = getIntent().getStringExtra("technicianId");
            presenter.requestServerDetailData(Long.parseLong(getIntent().getStringExtra("technicianId")));
        }

        // initData must run before the next two calls, because both read project and projectType;
        // a null projectType would make their switch throw.
        initData();
        initNavAndTechnicianType();
        renderProject();
        // The toolbar back arrow asks for confirmation instead of closing at once; confirming runs
        // DialogTrueCallBackListener, which finishes the screen.
        nav.setOnBackClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelp.getInstance().nornalTrueAndCancelDialog(AppointmentInfoActivity.this, R.string.dialog_title, R.string.dialog_order_conent_finish,
                        R.string.dialog_true, R.string.dialog_cancel, new DialogTrueCallBackListener());

            }
        });
        //按钮状态
        cbAgr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // All must hold: checked, address set, technician text non-empty, and time text
                // non-empty and not the placeholder. For example, with an address set but time
                // still at the placeholder, checking the box leaves submit disabled.
                if (isChecked && addressSelectedFlag && ValidationUtil.validateStringNotNull(getText(tvTechnician))
                        && ValidationUtil.validateStringNotNull(getText(tvTime)) && !getText(tvTime).equals("请选择")) {
                    btnSubmit.setClickable(true);
                    btnSubmit.setBackgroundResource(R.drawable.normal_button_bg);
                }else {
                    btnSubmit.setBackgroundResource(R.drawable.no_onclick_normal_button_bg);
                    btnSubmit.setClickable(false);
                }
            }
        });
    }

    private void initData() {
        project = (Project) getIntent().getSerializableExtra(EXTRA_PROJECT_INFO);
        projectType = (ProjectType) getIntent().getSerializableExtra(EXTRA_PROJECT_TYPE);
    }

    @Override
    protected AppointmentInfoPresenter createPresenter() {
        return new AppointmentInfoPresenter();
    }

    private void initNavAndTechnicianType() {
        // Zero is only a starting value; each of the four enum constants has a case, so a non-null
        // projectType always sets both ids.
        int titleId = 0;
        int typeId = 0;
        switch (projectType) {
            case RECOVERY:
                titleId = R.string.btn_dtd_recovery;
                typeId = R.string.apt_technician_recovery;
                break;
            case RECOVERY_TEST:
                titleId = R.string.btn_dtd_test;
                typeId = R.string.apt_technician_recovery;
                break;
            case MESSAGE:
                titleId = R.string.btn_dtd_massage;
                typeId = R.string.apt_technician_message;
                break;
            case PHYSIOTHERAPY:
                titleId = R.string.btn_dtd_physiotherapy;
                typeId = R.string.apt_technician_physiotherapy;
                break;

        }
        nav.setTitle(titleId);
        tvTechnicianType.setText(typeId);
    }

    private void renderProject() {
        if (project != null) {
            // An assessment shows the assess price and unit fields; every other type uses the
            // recovery ones. For example, assessPrice 120, assessStandard 60 and assessUnits "min"
            // give "￥120" and "/60min".
            if (projectType == ProjectType.RECOVERY_TEST) {
                tvProjectName.setText(String.format(getString(R.string.apt_test), project.projectName));
                tvProjectPrice.setText(String.valueOf("￥" + project.assessPrice));
                tvUnit.setText("/" + project.assessStandard + project.assessUnits);
            } else {
                tvProjectName.setText(project.projectName);
                tvProjectPrice.setText(String.valueOf("￥" + project.recoveryPrice));
                tvUnit.setText("/" + project.recoveryStandard + project.recoveryUnits);
            }
            // Without a picture the icon view keeps whatever the layout gives it.
            if (!TextUtils.isEmpty(project.picture)) {
                int radius = DisplayUtil.dip2px(this, 5);
                int imageSize = DisplayUtil.dip2px(this, 65);
                // The image is resized to a square of 65 dp and center-cropped to fill it, then
                // rounded with a 5 dp corner radius.
                RequestCreator requestCreator = Picasso.with(this)
                        .load(ValidationUtil.getPicUrl(project.picture))
                        .resize(imageSize, imageSize)
                        .centerCrop()
                        .transform(new RoundedTransformationBuilder().cornerRadius(radius).build());
                requestCreator.into(ivIcon);
            }
        }
    }

    @OnClick(R.id.tv_address)
    public void addAddress() {
        // A logged-out user is sent to login instead; request code 0 is handled in
        // onActivityResult as an address result.
        if (UserHelper.getSavedUser() ==null) {
            startActivity(LoginActivity.getLaunchedIntent(AppointmentInfoActivity.this));
        }else {
            startActivityForResult(SelectedServerAddressActivity.getLaunchIntent(this), 0);
        }
    }

    @OnClick(R.id.ll_address)
    public void chooseAddress() {
        // Same flow as addAddress, reached by tapping the address row rather than the address
        // text.
        if (UserHelper.getSavedUser() ==null) {
            startActivity(LoginActivity.getLaunchedIntent(AppointmentInfoActivity.this));
        }else {
            startActivityForResult(SelectedServerAddressActivity.getLaunchIntent(this), 0);
        }

    }

    @OnClick(R.id.ll_time)
    public void chooseTime() {
        // With a technician, time slots are requested by technician id with the tag "technician";
        // otherwise by project id with "info". Both use request code 2.
        if (!getIntent().getStringExtra("technicianId").equals("-1")) {
            //专家
            startActivityForResult(ChooseTimeActivity.getLaunchIntent(this,getIntent().getStringExtra("technicianId"),getProjectType(),"technician"),2);
        }else {
            //项目
            startActivityForResult(ChooseTimeActivity.getLaunchIntent(this,project.id+"",getProjectType(),"info"),2);
        }

    }

    //项目类型
    public String getProjectType() {
        // Maps each of the four project types to the string sent to the time picker; "" is
        // returned only if projectType matched no case.
        String type = "";
        switch (projectType) {
            case RECOVERY:
                type = "recovery";
                break;
            case RECOVERY_TEST:
                type = "assess";
                break;
            case MESSAGE:
                type = "message";
                break;
            case PHYSIOTHERAPY:
                type = "physiotherapy";
                break;

        }
        return type;
    }

    @OnClick(R.id.ll_coupon)
    public void chooseCoupon() {
        // Request code 1 routes the returned coupon to the coupon branch of onActivityResult.
        startActivityForResult(CouponActivity.getLaunchIntent(this, true), 1);
    }

    //提交订单
    @OnClick(R.id.btn_submit)
    public void submit() {
        // Only shows a confirm dialog; the order is actually sent by DialogTrueSubmitOrderListener
        // when the user confirms.
        DialogHelp.getInstance().nornalTrueAndCancelDialog(this, R.string.dialog_title, R.string.dialog_order_submit_conent_finish,
                R.string.dialog_true, R.string.dialog_cancel, new DialogTrueSubmitOrderListener());


    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so an address or time just returned from a child
        // screen is already reflected here. Unlike the checkbox listener, this check does not look
        // at the technician text.
        if (cbAgr.isChecked() && addressSelectedFlag && ValidationUtil.validateStringNotNull(getText(tvTime)) && !getText(tvTime).equals("请选择")) {
            btnSubmit.setClickable(true);
            btnSubmit.setBackgroundResource(R.drawable.normal_button_bg);
        }else {
            btnSubmit.setBackgroundResource(R.drawable.no_onclick_normal_button_bg);
            btnSubmit.setClickable(false);
        }

    }

    @Override
    public void renderTechnician(Technician technician) {
        // A null technician is ignored. Otherwise the technician's id, name, date and head image
        // replace the current values, including any time already shown.
        if (technician != null) {
            doctorId = technician.id + "";
            tvTechnician.setText(technician.name);
            tvTime.setText(technician.date);
            doctorImg = technician.headImg;
        }

    }

    @Override
    public void renderSelectedTime(String date) {
        tvTime.setText(date);
    }

    @Override
    public void getContantsList(List<ContantsBean> contantsBeanList) {

        // Picks the first contact whose isDefault is "1", otherwise the first contact; an empty or
        // null list shows the add-address hint. For example, [A "0", B "1", C "1"] selects B.
        if (contantsBeanList != null && contantsBeanList.size() > 0) {
            boolean hasDefaultAdress = false;
            for (int i = 0; i < contantsBeanList.size(); i++) {
                if (contantsBeanList.get(i).isDefault.equals("1")) {
                    setServerAddress(contantsBeanList.get(i));
                    hasDefaultAdress = true;
                    // Returning here means the check after the loop is reached only when no
                    // default was found.
                    return;
                }
            }
            if (!hasDefaultAdress)
                setServerAddress(contantsBeanList.get(0));
        } else {
            setHintServerAddress();
        }
    }

    public void setServerAddress(ContantsBean contantsBean) {
        // Does not refresh the submit button itself; the new flag takes effect at the next
        // checkbox change or resume.
        contactsId = contantsBean.id+"";
        addressSelectedFlag = true;
        llShowAddress.setVisibility(View.VISIBLE);
        tvAddNewAddress.setVisibility(View.GONE);
        tvAddName.setText("姓名： "+contantsBean.name);
        tvAddPhone.setText("电话： " + contantsBean.telephone);
        tvAddress.setText("详细地址： " + contantsBean.fullAddress);
        tvAddNumber.setText("门牌： " + contantsBean.doorplate);
    }

    public void setHintServerAddress() {
        // contactsId is left unchanged; only the flag and the two layouts switch.
        addressSelectedFlag = false;
        llShowAddress.setVisibility(View.GONE);
        tvAddNewAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void tokenError() {
        // Clears the login state and saved user before sending the user to login, then finishes so
        // the form is not resumed with an expired session.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);

        startActivity(LoginActivity.getLaunchedIntent(AppointmentInfoActivity.this));
        finish();
    }

    @Override
    public void orderSubmitSuccess(SubmitOrderBean orderBean) {
        ToastMgr.show("订单提交成功");
        // The technician name and image are added to the order from this screen's state; the image
        // becomes "" when none is known.
        orderBean.doctorName = tvTechnician.getText().toString().trim();
        orderBean.doctorImg = ValidationUtil.validateStringNotNull(doctorImg) ? ValidationUtil.getPicUrl(doctorImg) : "";

        //成功跳转到支付页面
        startActivity(UserRechargePayActivity.getLaunchIntent
                (AppointmentInfoActivity.this, orderBean.actuallyPaid+"", "projuctOrder", orderBean,"",""));

    }

    @Override
    public void doctorName(String name,String imgUrl) {
        // Updates only the shown name and the image; doctorId is not changed.
        doctorImg = imgUrl;
        tvTechnician.setText(name);
    }


    /**
     * Sent as a Serializable intent extra and read back with a cast in initData.
     */
    public enum ProjectType implements Serializable {
        RECOVERY, RECOVERY_TEST, MESSAGE, PHYSIOTHERAPY
    }


    public String getOrderProjectType() {
        // Only RECOVERY and RECOVERY_TEST have cases, so MESSAGE and PHYSIOTHERAPY return null,
        // and that null goes into the order submission.
        String projectTyle = null;
        switch (projectType) {
            case RECOVERY:
                projectTyle = "recovery";
                break;
            case RECOVERY_TEST:
                projectTyle = "assess";
                break;
        }
        return projectTyle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored and leave the current values as they are; for RESULT_OK
        // the branches read their extras from data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Request code 0 comes from both address handlers; the picked contact replaces
                    // the shown one and sets contactsId and the flag.
                    setServerAddress((ContantsBean) data.getSerializableExtra("contantsBean"));

                    break;
                case 1:
                    // The coupon extra is read twice, once for the id kept for submission and once
                    // for the amount shown with the "元" suffix.
                    couponId = ((CouponBean) data.getSerializableExtra("couponBean")).id+"";
                    tvCoupon.setText(((CouponBean) data.getSerializableExtra("couponBean")).money + "元");
                    break;
                case 2:
                    // The time picker returns its chosen time as a string under this key; it is
                    // shown as-is and later sent as the order time.
                    String serviceTime = data.getStringExtra("projuctTimeBean");
                    tvTime.setText(serviceTime);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.tv_agree_agreement)
    public void tvAgreeAgreement() {
        startActivity(AgreementActivity.getLaunchIntent(this));
    }


    /**
     * Shared by the toolbar back arrow and the back key: confirming closes the form without
     * saving.
     */
    private final class DialogTrueCallBackListener implements DialogHelp.DialogTrueCallBack {
        @Override
        public void dialogTrueCallBackListener() {
            finish();
        }
    }

    //提交订单
    private final class DialogTrueSubmitOrderListener implements DialogHelp.DialogTrueCallBack {
        @Override
        public void dialogTrueCallBackListener() {

            // Sends the current form state. The time is the text shown, so the placeholder would
            // be sent if reached. The coupon id is included only when the coupon text is
            // non-empty, and reportIds comes straight from the launch intent.
            presenter.submitOrder(contactsId, project.id+""
                    , tvTime.getText().toString(), "doctor"
                    , doctorId, null,
                    etMark.getText().toString(),
                    ValidationUtil.validateStringNotNull(tvCoupon.getText().toString()) ? couponId : null,
                    getOrderProjectType()
                    , getIntent().getStringExtra("reportIds"));
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is handled on key up and consumed by returning true, so the activity closes
        // only through the confirm dialog; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelp.getInstance().nornalTrueAndCancelDialog(this, R.string.dialog_title, R.string.dialog_order_conent_finish,
                    R.string.dialog_true, R.string.dialog_cancel, new DialogTrueCallBackListener());
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
