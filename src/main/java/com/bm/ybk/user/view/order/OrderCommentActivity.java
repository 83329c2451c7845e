/*
 * Lets the user rate an order from one to five stars and write a text comment, then submits both
 * through OrderCommentParenter for the order id passed in the launch intent. init draws five star
 * images into llStart, each with a StarOnclickListener that recolours the stars and records the
 * rating in the shared star field. commitComment sends the order id, the comment text and star,
 * and the presenter answers through commentContentNull, starNull, success or tokenError.
 */
package com.bm.ybk.user.view.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.ProductOrderAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.OrderCommentParenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.OrderCommentView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.common.AppManager;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;

public class OrderCommentActivity extends BaseActivity<OrderCommentView, OrderCommentParenter> implements OrderCommentView {

    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_commnet_commit)
    TextView tvCommnetCommit;
    @Bind(R.id.nav)
    NavBar nav;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    /**
     * The order id travels as the "orderId" extra, which commitComment reads back when submitting.
     */
    public static Intent getLaunchIntent(Context context , String orderId) {
        return new Intent(context, OrderCommentActivity.class).putExtra("orderId", orderId);
    }

    /**
     * Holds the rating as text, "1" to "5", and stays empty until a star is tapped.
     */
    private String star = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.comment_title);
        initStarView();
    }

    @OnClick(R.id.tv_commnet_commit)
    public void commitComment(){
        presenter.requestComment(getIntent().getStringExtra("orderId"), getText(etComment), star);
    }

    @Override
    protected OrderCommentParenter createPresenter() {
        return new OrderCommentParenter();
    }

    public void initStarView(){
        // changeStarStutas and StarOnclickListener index the stars 0 to 4 in the order they are
        // added here.
        for(int i = 0; i < 5; i++){
            ImageView imageView = new ImageView(this);
            imageView.setPadding(10, 10, 10, 10);
            imageView.setImageResource(R.mipmap.icon_star_default);
            imageView.setOnClickListener(new StarOnclickListener(i));
            llStart.addView(imageView);
        }
    }

    /**
     * Fills the first size stars and resets the rest. For size 3, children 0 to 2 get the selected
     * image and 3 and 4 the default one, so size is expected to be 0 to 5.
     */
    public void changeStarStutas(int size){
        for (int i =0 ; i < size; i++){
            ((ImageView)llStart.getChildAt(i)).setImageResource(R.mipmap.icon_star_selected);
        }
        for (int i =size ; i < 5; i++){
            ((ImageView)llStart.getChildAt(i)).setImageResource(R.mipmap.icon_star_default);
        }
    }

    @Override
    public void commentContentNull() {
        ToastMgr.show(R.string.comment_input);
    }

    @Override
    public void starNull() {
        ToastMgr.show("请选择服务星级");
    }

    @Override
    public void success() {
        // Two events carrying index 0 go out under two tags, so listeners registered under either
        // tag are notified.
        RxBus.getDefault().send(new ProductOrderAdapter.SwitchToCommentsFragmentEvent(0), "InfoOrderFragment");
        RxBus.getDefault().send(new ProductOrderAdapter.SwitchToCommentsFragmentEvent(0), "SwitchToCommentsFragmentEvent");
        // Also closes the order detail screen when AppManager still holds one; null means none is
        // open.
        Activity orderDetailActivity = AppManager.getAppManager().getActivity(OrderDetailFinishAndCommentActivity.class);
        if (orderDetailActivity != null){
            orderDetailActivity.finish();
        }
        finish();
    }

    @Override
    public void tokenError() {
        // Ends the session and clears stored user info before the login screen opens and this
        // activity finishes.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    public final class StarOnclickListener implements View.OnClickListener{

        private int position;

        public StarOnclickListener(int position){
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            // The star at position p sets a rating of p + 1. Tapping the fourth star (position 3)
            // fills four stars and stores "4".
            switch (position){
                case 0:
                    changeStarStutas(1);
                    star = "1";
                    break;
                case 1:
                    changeStarStutas(2);
                    star = "2";
                    break;
                case 2:
                    changeStarStutas(3);
                    star = "3";
                    break;
                case 3:
                    changeStarStutas(4);
                    star = "4";
                    break;
                case 4:
                    changeStarStutas(5);
                    star = "5";
                    break;
            }
        }
    }
}
