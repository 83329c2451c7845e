/*
 * Runs the fill-in screen for an in-store order: it shows the project passed in the launch intent,
 * collects a contact, a time, an optional coupon and a note, and sends the order through the
 * presenter. init asks the presenter for contacts, and getContantsList later shows the default or
 * first one. The picker screens return through onActivityResult with request codes 0 (contact), 1
 * (coupon) and 2 (time), which update fields and views. Submitting needs contactFlag and timeFlag,
 * then a confirm dialog whose callback sends the order. orderSubmitSuccess opens payment and
 * tokenError logs out.
 */
package com.bm.ybk.user.view.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.AppointInfoOutPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.AppointInfoOutView;
import com.bm.ybk.user.view.mine.UserRechargePayActivity;
import com.bm.ybk.user.view.rehabilitation.SelectedServerAddressActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * 到店服务订单-填写信息
 */
public class AppointInfoOutActivity extends BaseActivity<AppointInfoOutView, AppointInfoOutPresenter>
        implements AppointInfoOutView {

    /**
     * These fields are filled by the matching ViewBinder from the same ids; they are null after
     * its unbind.
     */
    @Bind(R.id.nav)
    NavBar navBar;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_pro_title)
    TextView tvProTitle;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.et_mark)
    EditText etMark;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_sum_money)
    TextView tvSumMoney;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.ll_show_address)
    LinearLayout llShowAddress;
    @Bind(R.id.tv_add_new_address)
    TextView tvAddNewAddress;
    @Bind(R.id.tv_add_name)
    TextView tvAddName;
    @Bind(R.id.tv_add_phone)
    TextView tvAddPhone;
    @Bind(R.id.tv_price_num)
    TextView tvPriceNum;

    /**
     * Taken from the "project" extra in init; initTopView and the submit callback both dereference
     * it.
     */
    private Project project;

    //判断是否选择联系人，不是选择则显示提示去添加
    private boolean contactFlag = false;
    /**
     * Becomes true only when the time picker returns RESULT_OK, and nothing resets it, so
     * submitting is blocked until a time is chosen.
     */
    private boolean timeFlag = false;

    private String couponId;        //优惠券ID
    private String contactsId;      //联系人ID
    private String doctorId;        //推拿医生ID

    //<editor-fold desc="启动Activity">
    public static Intent getLaunchIntent(Context context, int type, String test, Project project, long id, String shopId,
                                         String reportIds) {
        // The extra keys here must match the getIntExtra and getStringExtra keys read later;
        // "type" 3 or 4 and "test" choose the pricing and titles.
        return new Intent(context, AppointInfoOutActivity.class)
                .putExtra("type", type)
                .putExtra("test", test)
                .putExtra("project", project)
                .putExtra("id", id)
                .putExtra("shopId", shopId)
                .putExtra("reportIds", reportIds);
    }
    //</editor-fold>

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_out;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //请求接口服务获取联系人列表
        presenter.getContactsListS();

        // project must be read before initTopView, which uses project.picture and its prices right
        // away.
        project = (Project) getIntent().getSerializableExtra("project");
        initTopView();

        // Hides the soft keyboard when the user touches or drags the scroll area while a focused
        // view has a window token, for example while typing in etMark.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 按下或者移动时隐藏键盘
                if ((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
                        && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls.
                return false;
            }
        });
    }

    //<editor-fold desc="初始化UI">
    public void initTopView() {
        //网络图片
        if (ValidationUtil.validateStringNotNull(project.picture)) {
            // A 10dp corner radius converted to pixels for the rounded-image transform.
            int corner = DisplayUtil.dip2px(this, 10);
            // Width and height come from the same dimension, so the picture is center-cropped to a
            // square.
            int width = (int) getResources().getDimension(R.dimen.setting_question_width);
            int heigth = (int) getResources().getDimension(R.dimen.setting_question_width);
            RequestCreator requestCreator = Picasso.with(this).load(ValidationUtil.getPicUrl(project.picture))
                    .resize(width, heigth).centerCrop()
                    .transform(new RoundedTransformationBuilder()
                            .cornerRadius(corner)
                            .build());
            requestCreator.into(ivPic);
        }

        // Type 3 with test equal to "test" shows assessment prices, type 3 otherwise shows
        // recovery prices, and type 4 shows recovery prices under a massage title. For example,
        // recoveryPrice "120", recoveryStandard "1" and recoveryUnits "h" show "￥120" and "/1h".
        // Any other type leaves these texts unset.
        switch (getIntent().getIntExtra("type", 0)) {
            case 3:
                if (getIntent().getStringExtra("test").equals("test")) {
                    tvProTitle.setText(project.projectName + "(评估)");
                    navBar.setTitle("到店评估");
                    tvMoney.setText("￥" + project.assessPrice);
                    tvSumMoney.setText("￥" + project.assessPrice);
                    tvPriceNum.setText("/" + project.assessStandard + project.assessUnits);
                } else {
                    tvProTitle.setText(project.projectName);
                    navBar.setTitle("到店康复");
                    tvMoney.setText("￥" + project.recoveryPrice);
                    tvSumMoney.setText("￥" + project.recoveryPrice);
                    tvPriceNum.setText("/" + project.recoveryStandard + project.recoveryUnits);
                }
                break;
            case 4:
                tvProTitle.setText(project.projectName);
                navBar.setTitle("到店推拿");
                tvMoney.setText("￥" + project.recoveryPrice);
                tvSumMoney.setText("￥" + project.recoveryPrice);
                tvPriceNum.setText("/" + project.recoveryStandard + project.recoveryUnits);
                break;
        }
    }

    //</editor-fold>

    //<editor-fold desc="选择联系人">
    @OnClick(R.id.ll_address)
    public void rLSelectedConnacts() {
        // Request code 0 is handled in onActivityResult as the chosen contact.
        startActivityForResult(SelectedServerAddressActivity.getLaunchIntent(this), 0);
    }
    //</editor-fold>

    //<editor-fold desc="选择预约时间">
    @OnClick(R.id.ll_time)
    public void llTime() {
        // Request code 2 brings back the chosen time; the shop id and the project type string go
        // to the time picker.
        startActivityForResult(ChooseTimeActivity.getLaunchIntent(this, getIntent().getStringExtra("shopId"), getProjectType(), "infoOut"), 2);
    }

    //获取项目类型
    public String getProjectType() {
        // Gives "assess" or "recovery" for type 3, "message" for type 4 and an empty string for
        // any other type.
        String string = "";
        switch (getIntent().getIntExtra("type", 0)) {
            case 3:
                if (getIntent().getStringExtra("test").equals("test")) {
                    string = "assess";
                } else {
                    string = "recovery";
                }
                break;
            case 4:
                string = "message";
                break;
        }

        return string;
    }
    //</editor-fold>

    //<editor-fold desc="选择优惠券">
    @OnClick(R.id.ll_coupon)
    public void llCoupon() {
        // Request code 1 brings back a CouponBean.
        startActivityForResult(CouponActivity.getLaunchIntent(this, true), 1);
    }
    //</editor-fold>

    //<editor-fold desc="提交订单">
    @OnClick(R.id.tv_submit_order)
    public void tvSubmitOrder() {
        // The contact check comes first, so when both are missing only the contact prompt appears.
        if (!contactFlag) {
            showToast("请选择联系人");
            return;
        }

        if (!timeFlag) {
            showToast("请选择到店时间");
            return;
        }

        // Nothing is sent here; the order goes out only from DialogTrueSubmitOrderListener when
        // the user confirms.
        DialogHelp.getInstance().nornalTrueAndCancelDialog(this, R.string.dialog_title,
                R.string.dialog_order_submit_conent_finish, R.string.dialog_true,
                R.string.dialog_cancel, new DialogTrueSubmitOrderListener());
    }

    /**
     * As an inner class it reads the activity's fields and views at the moment of confirming, so
     * changes made after the dialog opened are included.
     */
    private final class DialogTrueSubmitOrderListener implements DialogHelp.DialogTrueCallBack {
        /**
         * The time is sent from tvTime's displayed text. The coupon id is sent only when tvCoupon
         * shows text, otherwise null. The order is marked "shop".
         */
        @Override
        public void dialogTrueCallBackListener() {
            //调后台提交订单接口
            presenter.submitOrder(contactsId, project.id + "",
                    tvTime.getText().toString(), "shop", null,
                    getIntent().getStringExtra("shopId") + "", etMark.getText().toString(),
                    ValidationUtil.validateStringNotNull(tvCoupon.getText().toString()) ? couponId : null, getOrderProjectType(),
                    getIntent().getStringExtra("reportIds"));
        }
    }

    //获取项目类型
    public String getOrderProjectType() {
        // Matches getProjectType for type 3, but returns null for type 4 and any other type
        // instead of a string.
        String string = null;
        switch (getIntent().getIntExtra("type", 0)) {
            case 3:
                if (getIntent().getStringExtra("test").equals("test")) {
                    string = "assess";
                } else {
                    string = "recovery";
                }
                break;
        }

        return string;
    }
    //</editor-fold>

    @Override
    protected AppointInfoOutPresenter createPresenter() {
        return new AppointInfoOutPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the earlier selection and flags unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //选择联系人
                case 0:
                    // Showing the contact also sets contactsId and contactFlag through
                    // setServerAddress.
                    setServerAddress((ContantsBean) data.getSerializableExtra("contantsBean"));
                    break;
                //选择优惠券
                case 1:
                    // The total is the list price read back from tvMoney minus the coupon money.
                    // For example, "￥100" with money "20" gives 100.0 − 20.0 = 80.0, shown as
                    // "￥80.0". Because tvMoney is never changed here, choosing a second coupon
                    // replaces the first discount instead of adding to it.
                    couponId = ((CouponBean) data.getSerializableExtra("couponBean")).id + "";
                    tvCoupon.setText(((CouponBean) data.getSerializableExtra("couponBean")).money + "元");

                    //现在金额
                    Double sumMoney = Double.parseDouble(tvMoney.getText().toString().replace("￥", ""))
                            - Double.parseDouble(((CouponBean) data.getSerializableExtra("couponBean")).money);
                    tvSumMoney.setText("￥" + sumMoney);
                    break;
                //选择时间
                case 2:
                    // This flag is the only thing that unlocks the time check in tvSubmitOrder.
                    timeFlag = true;
                    String time = data.getStringExtra("projuctTimeBean");
                    tvTime.setText(time);
                    break;
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="返回联系人列表返回显示设置">
    @Override
    public void getContantsList(List<ContantsBean> contantsList) {
        // The first contact whose isDefault equals "1" is shown. If none matches, the first list
        // entry is shown. A null or empty list shows the add-contact hint instead.
        if (contantsList != null && contantsList.size() > 0) {
            int x = 0;
            for (int i = 0; i < contantsList.size(); i++) {
                //如果有默认联系人显示默认联系人
                if (contantsList.get(i).isDefault.equals("1")) {
                    setServerAddress(contantsList.get(i));
                    return;
                }
            }

            //如果无默认联系人显示第一个
            if (x == 0) {
                setServerAddress(contantsList.get(0));
            }
            return;
        }
        //没有联系人,提示去添加
        setHintServerAddress();
    }
    //</editor-fold>

    //<editor-fold desc="返回提交订单成功">
    @Override
    public void orderSubmitSuccess(SubmitOrderBean submitOrderBean) {
        //跳余额支付
        ToastMgr.show("订单提交成功");
        // The amount actually paid is passed as a string, and "projuctOrder" tells the payment
        // screen what kind of order it is paying.
        startActivity(UserRechargePayActivity.getLaunchIntent(this, submitOrderBean.actuallyPaid + "",
                "projuctOrder", submitOrderBean, "", ""));
    }
    //</editor-fold>

    //<editor-fold desc="返回默认地址设置默认地址">
    public void setServerAddress(ContantsBean contantsBean) {
        // contactsId is the value sent on submit, and contactFlag lets the submit checks pass.
        contactsId = contantsBean.id + "";

        contactFlag = true;

        // Swaps the add-contact prompt for the name and phone rows.
        llShowAddress.setVisibility(View.VISIBLE);
        tvAddNewAddress.setVisibility(View.GONE);
        tvAddName.setText("姓名： " + contantsBean.name);
        tvAddPhone.setText("电话： " + contantsBean.telephone);
    }
    //</editor-fold>

    //<editor-fold desc="返回无默认联系人">
    public void setHintServerAddress() {
        // Blocks submitting until a contact is chosen; contactsId keeps any earlier value.
        contactFlag = false;

        llShowAddress.setVisibility(View.GONE);
        tvAddNewAddress.setVisibility(View.VISIBLE);
    }
    //</editor-fold>

    //<editor-fold desc="Token过期重新登录">
    @Override
    public void tokenError() {
        // Clears the login state and the stored user before opening login, then finishes so Back
        // does not return to this form.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }
    //</editor-fold>
}
