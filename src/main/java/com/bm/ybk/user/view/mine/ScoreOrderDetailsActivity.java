/*
 * Shows the details of one score-exchange order without a server call of its own. The list screen
 * packs the tapped order's fields into Intent extras. init reads those extras into private fields
 * and writes them into the text views, loading the cover with Picasso when one is present. The
 * presenter is created, but nothing here requests data from it. If it ever calls
 * renderOrderDetail, the text is redrawn from the same stored extras and only the cover comes from
 * the bean. A token error logs the user out and opens the login screen.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ScoreOrderBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.ScoreOrderPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.ScoreOrderView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ScoreOrderDetailsActivity extends BaseActivity<ScoreOrderView, ScoreOrderPresenter> implements ScoreOrderView {

    /**
     * Extra key under which getLaunchIntent stores the order id.
     */
    public static final String ORDER_ID = "order_id";
    @Bind(R.id.nav_bar)
    NavBar navBar;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.iv_content)
    ImageView ivContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_total_score)
    TextView tvTotalScore;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_house_number)
    TextView tvHouseNumber;
    @Bind(R.id.tv_remarks)
    TextView tvRemarks;

    /**
     * Filled once in init from the launch Intent and read again by renderOrderDetail.
     */
    private String createTime;
    private String cover;
    private String productName;
    private int point;
    private String userNmae;
    private String phone;
    private String address;
    private String doorplate;
    private String remark;
    private int orderId;

    /**
     * The extra keys written here must match the ones init reads; for example, "title" comes back
     * as productName. init reads "point" with getIntExtra, so the score shows 0 unless the extra
     * was stored as an int.
     */
    public static Intent getLaunchIntent(Context context, ScoreOrderBean bean) {
        Intent intent = new Intent(context, ScoreOrderDetailsActivity.class);
        intent.putExtra(ORDER_ID, bean.id);
        intent.putExtra("title", bean.title);
        intent.putExtra("cover", bean.cover);
        intent.putExtra("createDate", bean.createDate);
        intent.putExtra("point", bean.point);
        intent.putExtra("name", bean.name);
        intent.putExtra("phone", bean.phone);
        intent.putExtra("address", bean.address);
        intent.putExtra("doorplate", bean.doorplate);
        intent.putExtra("remark", bean.remark);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_order_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        navBar.setTitle("查看订单");
        Intent intent = getIntent();
        productName = intent.getStringExtra("title");
        cover = intent.getStringExtra("cover");
        createTime = intent.getStringExtra("createDate");
        // A missing or non-int extra falls back to 0, which then renders as "0积分".
        point = intent.getIntExtra("point", 0);
        userNmae = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        address = intent.getStringExtra("address");
        doorplate = intent.getStringExtra("doorplate");
        remark = intent.getStringExtra("remark");
        // getStringExtra returns null for a missing key, and string concatenation turns that into
        // the text "null" after the label.
        tvGoodsName.setText("兑换商品："+productName);
        tvTime.setText("下单时间："+createTime);
        tvScore.setText(point+"积分");
        // Both score views show the same single value; a point of 200 yields "200积分" in each.
        tvTotalScore.setText(point+"积分");
        tvName.setText(userNmae);
        tvPhone.setText(phone);
        tvAddress.setText(address);
        tvHouseNumber.setText(doorplate);
        tvRemarks.setText(remark);

        // The image is requested only when the cover passes the not-null check, and the cover is
        // passed through getPicUrl first. Otherwise ivContent keeps whatever the layout gave it.
        if (ValidationUtil.validateStringNotNull(cover)) {
            Picasso.with(getViewContext())
                    .load(ValidationUtil.getPicUrl(cover))
                    .into(ivContent);
        }
    }

    @Override
    protected ScoreOrderPresenter createPresenter() {
        return new ScoreOrderPresenter();
    }

    /**
     * Required by the shared ScoreOrderView interface; this screen shows no list, so nothing is
     * rendered.
     */
    @Override
    public void renderData(boolean reload, List<ScoreOrderBean> listData) {

    }

    @Override
    public void renderOrderDetail(ScoreOrderBean bean) {
        tvGoodsName.setText("兑换商品："+productName);
        tvTime.setText("下单时间："+createTime);
        tvScore.setText(point+"积分");
        tvTotalScore.setText(point+"积分");
        tvName.setText(userNmae);
        tvPhone.setText(phone);
        tvAddress.setText(address);
        tvHouseNumber.setText(doorplate);
        tvRemarks.setText(remark);
        if (ValidationUtil.validateStringNotNull(bean.cover)) {
            Picasso.with(getViewContext())
                    .load(ValidationUtil.getPicUrl(bean.cover))
                    .error(R.mipmap.default_icon)
                    .into(ivContent);
        }

    }

    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    @Override
    public void onLoadingCompleted() {
        
    }

    @Override
    public void onAllPageLoaded() {
        
    }
}
