/*
 * Shows a service provider's details and lets the user pick a donation amount from a row of preset
 * text options, then submit it as an order. init reads the "id" extra, asks the presenter for
 * detail data that comes back through renderServerDetail, and wires the amount options.
 * currentTextView holds the selected option and starts as the first child of llMoney. submitLove
 * sends the id, type "3" and the selected label with "元" removed. On success the same amount goes
 * to the pay screen, and on a token error the user is logged out and sent to login.
 */
package com.bm.ybk.user.view.recovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ServerDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.GiveLoveMoneyPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.GiveLoveMoneyView;
import com.bm.ybk.user.view.mine.UserRechargePayActivity;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class GiveLoveMoneyActivity extends BaseActivity<GiveLoveMoneyView, GiveLoveMoneyPresenter> implements GiveLoveMoneyView{

    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_workTime)
    TextView tvWorkTime;
    @Bind(R.id.tv_care)
    TextView tvCare;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.tv_love)
    TextView tvLove;
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ll_money)
    LinearLayout llMoney;
    /**
     * Kept as the raw extra string and parsed to an int for each request; it is null when the
     * extra is absent, and then no detail request is made.
     */
    private String id;
    /**
     * The selected amount label, whose text becomes the amount, so a label "20元" is sent as "20".
     */
    private TextView currentTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_love;
    }

    /**
     * The "id" key must match the one read in initTopView.
     */
    public static Intent getLaunchIntent(Context context, String id) {
        return new Intent(context,GiveLoveMoneyActivity.class).putExtra("id",id);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("服务详情");
        nav.setNavBackground(R.color.transparent);
        initTopView();
        initMoneyView();
    }

    @Override
    protected GiveLoveMoneyPresenter createPresenter() {
        return new GiveLoveMoneyPresenter();
    }

    public void initTopView(){
        id = getIntent().getStringExtra("id");
        if(id != null){
            // parseInt needs a decimal integer string; any other text throws
            // NumberFormatException.
            presenter.requestServerDetailData(Integer.parseInt(id));
        }
    }

    public void initMoneyView(){
        // Every child of llMoney must be a TextView, or the cast throws ClassCastException.
        for(int i=0; i<llMoney.getChildCount(); i++){
            TextView textView = (TextView) llMoney.getChildAt(i);
            textView.setOnClickListener(new TextViewOnclikListener(textView, i));
            // The first option is selected without any restyling here, so the layout itself must
            // draw it in the selected style.
            if(i == 0){
                currentTextView = textView;
            }
        }
    }

    @Override
    public void success(SubmitOrderBean o) {
        ToastMgr.show("订单提交成功");
        // The amount is taken again from the current label with each "元" removed, matching the
        // value sent in submitLove.
        startActivity(UserRechargePayActivity.getLaunchIntent(this,currentTextView.getText().toString().replaceAll("元",""), "giveOrder", o, "", ""));
    }

    @Override
    public void tokenError() {
        // Login state and the stored user are cleared before the login screen starts, and finish
        // then removes this screen from the back stack.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    @Override
    public void renderServerDetail(ServerDetailBean serverDetailBean){
        // The avatar is loaded only when headImg passes validation; otherwise ivHeader keeps its
        // layout image.
        if (ValidationUtil.validateStringNotNull(serverDetailBean.headImg)) {
            int dimendHeight = (int) getResources().getDimension(R.dimen.content_list_icon_height);
            // The image is resized to a square whose side is the dimension in pixels,
            // center-cropped, then masked to an oval, which gives a round avatar.
            RequestCreator creator = Picasso.with(this).load(ValidationUtil.getPicUrl(serverDetailBean.headImg)).resize(dimendHeight, dimendHeight)
                    .centerCrop()
                    .transform(new RoundedTransformationBuilder()
                            .oval(true)
                            .build());
            creator.into(ivHeader);
        }
        tvName.setText(serverDetailBean.name);
        tvWorkTime.setText(serverDetailBean.experience);
        // Concatenating with "" hands each count to setText as text.
        tvCare.setText(""+serverDetailBean.collCounts);
        tvInfo.setText(""+serverDetailBean.consultCounts);
        tvLove.setText(""+serverDetailBean.giveCounts);
    }

    @OnClick(R.id.tv_give_love)
    public void submitLove(){
        presenter.submitChatOrder(Integer.parseInt(id), "3",currentTextView.getText().toString().replaceAll("元",""));
    }


    /**
     * One listener per amount option; it keeps its own TextView to compare with the current
     * selection.
     */
    private final class TextViewOnclikListener implements View.OnClickListener{
        private TextView textView;
        private int position;

        public TextViewOnclikListener(TextView textView,int postion){
            this.textView = textView;
            this.position = postion;
        }

        @Override
        public void onClick(View v) {
            // Tapping the already-selected option does nothing. Otherwise the tapped option is
            // styled white on blue, the old one gets its unselected style back, and only then does
            // the selection move.
            if(textView != currentTextView){
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.shape_blue);
                currentTextView.setBackgroundResource(R.drawable.filter_date_bg);
                currentTextView.setTextColor(getResources().getColor(R.color.main));
                currentTextView = textView;
            }
        }
    }
}
