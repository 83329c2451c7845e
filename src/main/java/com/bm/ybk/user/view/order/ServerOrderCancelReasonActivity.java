/*
 * Lets the user pick one of four preset cancel reasons, add optional text, and submit a cancel
 * with status "waitService" for the order id passed in the launch intent. Each row tap stores its
 * reason string and moves the check mark through changeSelectedStatus. That method depends on init
 * having set the first icon as the current one. On success the screen tells the order list through
 * RxBus to refresh its counts without changing page, closes any open order detail screen, and then
 * finishes itself.
 */
package com.bm.ybk.user.view.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.ProductOrderAdapter;
import com.bm.ybk.user.presenter.ServerCancelParsenter;
import com.bm.ybk.user.view.interfaces.ServerCancelView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.common.AppManager;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;

//服务前取消订单
public class ServerOrderCancelReasonActivity extends BaseActivity<ServerCancelView, ServerCancelParsenter> implements ServerCancelView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.rl_thing)
    RelativeLayout rlThing;
    @Bind(R.id.rl_money)
    RelativeLayout rlMoney;
    @Bind(R.id.rl_clickMiss)
    RelativeLayout rlClickMiss;
    @Bind(R.id.rl_selected_agin)
    RelativeLayout rlSelectedAgin;
    @Bind(R.id.iv_thing)
    ImageView ivThing;
    @Bind(R.id.iv_money)
    ImageView ivMoney;
    @Bind(R.id.iv_clickMiss)
    ImageView ivClickMiss;
    @Bind(R.id.iv_selected_agin)
    ImageView ivSelectedAgin;
    @Bind(R.id.tv_commnet_commit)
    TextView tvCommnetCommit;
    @Bind(R.id.et_input_content)
    EditText etInputContent;


    //默认是第一个
    private ImageView selectedCheckBox;
    /**
     * Matches the first row, which init marks as checked, so submitting without tapping a row
     * sends this reason.
     */
    private String reason = "临时有事";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_cancel_reason;
    }

    /**
     * The id is stored as an int extra and read back with a default of 0 on submit.
     */
    public static Intent getLauchIntent(Context context, int orderId) {
        return new Intent(context, ServerOrderCancelReasonActivity.class).putExtra("orderId", orderId);
    }

    /*第一个选项*/
    @OnClick(R.id.rl_thing)
    public void thingOnclickListener() {
        reason = "临时有事";
        changeSelectedStatus(ivThing);
    }

    /*第二个选项*/
    @OnClick(R.id.rl_money)
    public void moneyOnclickListener() {
        reason = "太贵了";
        changeSelectedStatus(ivMoney);
    }

    /*第三个选项*/
    @OnClick(R.id.rl_clickMiss)
    public void missOnclickListener() {
        reason = "点错了";
        changeSelectedStatus(ivClickMiss);
    }

    /*第四个选项*/
    @OnClick(R.id.rl_selected_agin)
    public void selectedOnclickListener() {
        reason = "重新选择";
        changeSelectedStatus(ivSelectedAgin);
    }

    /*提交的数据*/
    @OnClick(R.id.tv_commnet_commit)
    public void commentOnclickListener() {
        // The int id is turned into a string, and a missing extra sends "0"; the typed text is
        // sent together with the chosen preset reason.
        presenter.requestCancelOrder("" + getIntent().getIntExtra("orderId", 0), reason, getText(etInputContent), "waitService");
    }

    /*改变的状态*/
    public void changeSelectedStatus(ImageView selectedBox) {
        //如果是相同的,就不修改数据
        if (selectedBox != selectedCheckBox) {
            // Checks the new icon, unchecks the old one, then remembers the new one; tapping the
            // row that is already checked leaves the icons unchanged.
            selectedBox.setImageResource(R.mipmap.check_on);
            selectedCheckBox.setImageResource(R.mipmap.check_boolean);
            selectedCheckBox = selectedBox;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before any row tap, because changeSelectedStatus calls setImageResource on this
        // field.
        selectedCheckBox = ivThing;
        nav.setTitle(R.string.order_detail_cancel_order);
    }

    @Override
    protected ServerCancelParsenter createPresenter() {
        return new ServerCancelParsenter();
    }

    @Override
    public void contentNull() {
        ToastMgr.show(R.string.order_detail_cancel_reason_input);
    }

    @Override
    public void success() {
        ToastMgr.show("提交成功");
        // Type -1 makes the order list refresh its counts and item fragments without moving its
        // pager.
        RxBus.getDefault().send(new ProductOrderAdapter.SwitchToCommentsFragmentEvent(-1), "SwitchToCommentsFragmentEvent");
        // The detail screen is closed only if AppManager still holds one, so leaving this screen
        // does not return to a cancelled order's details.
        if (null != AppManager.getAppManager().getActivity(OrderDetailCommonActivity.class)) {
            AppManager.getAppManager().getActivity(OrderDetailCommonActivity.class).finish();
        }
        finish();
    }

    @Override
    public void tokenError() {

    }
}
