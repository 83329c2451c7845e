/*
 * Shows a provider's profile (photo, name, experience, counts, intro, qualifications, consult
 * price) for an id passed in the launch intent, and lets the user follow, send love, start a paid
 * chat consultation, share or zoom the photo. The "type" extra picks the layout: with 0 the page
 * has a share action and product/comment tabs, and any other value shows only the comment
 * fragment. Requests go through the presenter, and results come back through the ServerDetailView
 * callbacks such as renderServerDetail. The loaded serverDetailBean is shared by the share, love,
 * consult, order and photo handlers and stays null until the detail arrives, so each of those
 * handlers checks it first, except orderSuccess.
 */
package com.bm.ybk.user.view.recovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.ShareHelp;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bm.ybk.common.util.DialogHelp;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.DoctorProjectBean;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.ServerDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.bean.UserCommentBean;
import com.bm.ybk.user.presenter.ServerDetailpresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.ServerDetailView;
import com.bm.ybk.user.view.mine.UserRechargePayActivity;
import com.bm.ybk.user.widget.FragmentController;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.ScollViewChangeListener;
import com.bm.ybk.user.widget.ShareEntirePopupWindow;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.corelibs.views.zoom.MultiZoomImageActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：医生详情的Activity
 */

public class ServerDetailActivity extends BaseActivity<ServerDetailView, ServerDetailpresenter> implements ServerDetailView, ShareEntirePopupWindow.OnShareItemClickedListener {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.sv_server_detail)
    ScollViewChangeListener svServerDetail;
    @Bind(R.id.tv_server_projuct)
    TextView tvServerProjuct;
    @Bind(R.id.view_server_projuct)
    View viewServerProjuct;
    @Bind(R.id.tv_user_commnet)
    TextView tvUserCommnet;
    @Bind(R.id.view_user_commnet)
    View viewUserCommnet;

    @Bind(R.id.ll_serverd_detail_sespension)
    RelativeLayout llServerdDetailSespension;
    @Bind(R.id.tv_server_projuct_second)
    TextView tvServerProjuctSecond;
    @Bind(R.id.view_server_projuct_second)
    View viewServerProjuctSecond;
    @Bind(R.id.tv_user_commnet_second)
    TextView tvUserCommnetSecond;
    @Bind(R.id.view_user_commnet_second)
    View viewUserCommnetSecond;

    private TextView currentTextView;//当前本身选中的textview
    private View currentLineView;//当前本身选中的View
    private TextView currentTextViewSecond;//第二个标题当前选中的textview
    private View currentLineViewSecond;//第二个标题当前选中的View。

    @Bind(R.id.rl_ture_server_detail_selected)
    RelativeLayout llItemSelected;//项目与用户评论。

    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_user_book)
    TextView tvUserBook;
    @Bind(R.id.tv_workTime)
    TextView tvWorkTime;
    @Bind(R.id.tv_care)
    TextView tvCare;
    @Bind(R.id.tv_add_care)
    TextView tvAddCare;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.tv_love)
    TextView tvLove;
    @Bind(R.id.tv_user_info)
    TextView tvUserInfo;
    @Bind(R.id.ll_online_answer)
    LinearLayout llOnlineAnswer;
    @Bind(R.id.tv_online_answer)
    TextView tvOnlineAnswer;
    @Bind(R.id.tv_online_answer_price)
    TextView tvOnlineAnswerPrice;
    @Bind(R.id.iv_up_down)
    ImageView ivUpDown;
    /**
     * True while the intro is collapsed to three lines; ivUpDown flips it.
     */
    private boolean flag = true;


    private FragmentController mFragmentController;
    /**
     * Last alpha applied to the title bar background, always clamped to 0..240; fadeTitlebar reads
     * it to skip redundant updates.
     */
    private int titlebarAlpha;
    /**
     * Created lazily on the first share tap and reused afterwards.
     */
    private ShareEntirePopupWindow shareWindow;
    private ServerDetailBean serverDetailBean;
    /**
     * Reused list for the zoom viewer; cleared before every launch so it holds at most one URL.
     */
    private List<String> images = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_detail;
    }

    /**
     * "projuctType" is forwarded only to the product fragment created in init; the tab switch
     * handlers pass just "type" and "id".
     */
    public static Intent getLaunchIntent(Context c, int type, int id, String projuctType) {
        return new Intent(c, ServerDetailActivity.class).putExtra("type", type).putExtra("id", id).putExtra("projuctType", projuctType);
    }

    /**
     * Confirm handler for the consultation dialog; onlineAnswer only shows that dialog once
     * serverDetailBean is loaded, so the bean is non-null here.
     */
    private final class DialogTrueCallBackListener implements DialogHelp.DialogTrueCallBack {


        @Override
        public void dialogTrueCallBackListener() {
            //图文咨询
            presenter.submitChatOrder(serverDetailBean.id, "2", serverDetailBean.consultPrice);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("服务详情");
        // Starts the title bar fully transparent; fadeTitlebar raises it as the page scrolls.
        nav.getTitleBg().setAlpha(0);
        presenter.requestServerDetailData(getIntent().getIntExtra("id", 0));
        //0代表服务详情，1，代表技师详情。
        if (getIntent().getIntExtra("type", 0) == 0) {
            nav.showRightText(R.string.action_share, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShareWindow();
                }
            });

            // The tab selection pointers are set only in this branch, and changeCurrentClickState
            // dereferences them, so the tab handlers rely on type 0.
            currentTextView = tvServerProjuct;

            currentLineView = viewServerProjuct;

            currentTextViewSecond = tvServerProjuctSecond;

            currentLineViewSecond = viewServerProjuctSecond;

            mFragmentController = new FragmentController(getSupportFragmentManager(), R.id.realtab_content_server);


            Bundle bundle = new Bundle();
            bundle.putInt("id", getIntent().getIntExtra("id", 0));
            bundle.putString("projuctType", getIntent().getStringExtra("projuctType"));
            mFragmentController.add(ServerProjuctFragment.class, "item_product", bundle);

        } else {
            nav.showRightText(R.string.technician_must_know, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(ChatKnowActivity.getLaunchIntent(ServerDetailActivity.this));
                }
            });
            mFragmentController = new FragmentController(getSupportFragmentManager(), R.id.realtab_content_server);
            Bundle bundle = new Bundle();
            bundle.putInt("id", getIntent().getIntExtra("id", 0));
            // Other types get the comment list directly with only the id; no product fragment is
            // added.
            mFragmentController.add(UserCommentFragment.class, "item_comment", bundle);
            //不要 项目 用户 评论的title
            llItemSelected.setVisibility(View.GONE);
        }
        setTitleBgFadeTitlebar();

        //让头像获取焦点
        ivHeader.setFocusable(true);
        ivHeader.setFocusableInTouchMode(true);
        ivHeader.requestFocus();

    }

    @OnClick(R.id.iv_up_down)
    public void ivUpDown() {
        if (flag == true) {
            tvUserInfo.setMaxLines(100);
            flag = false;
            ivUpDown.setImageResource(R.mipmap.big_arrow_up);
        } else {
            tvUserInfo.setMaxLines(3);
            flag = true;
            ivUpDown.setImageResource(R.mipmap.big_arrow);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the follow label is refreshed when the user
        // comes back, for example after logging in; the int id is turned into a String and then
        // parsed to long.
        presenter.requestIsCollection(Long.parseLong("" + getIntent().getIntExtra("id", 0)));
    }

    private void showShareWindow() {
        if (shareWindow == null) {
            shareWindow = new ShareEntirePopupWindow(this);
            shareWindow.setOnShareItemClickedListener(this);
        }
        // Anchored to the nav bar via showAtBottom.
        shareWindow.showAtBottom(nav);
    }

    public void setTitleBgFadeTitlebar() {

        svServerDetail.setScrollViewListener(new ScollViewChangeListener.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScollViewChangeListener scrollView, int x, int y, int oldx, int oldy) {
                fadeTitlebar(y);
                if (getIntent().getIntExtra("type", 0) == 0 || getIntent().getIntExtra("type", 0) == 2) {
                    // The floating copy of the tabs shows once the scroll reaches the in-page tab
                    // row's top minus its own height, so it takes over before the real row scrolls
                    // out; example: top 600, height 50 gives a threshold of 550.
                    if (y >= llItemSelected.getTop() - llItemSelected.getHeight()) {
                        llServerdDetailSespension.setVisibility(View.VISIBLE);
                    } else {
                        llServerdDetailSespension.setVisibility(View.GONE);
                    }
                }

            }
        });

    }

    /**
     * Maps the scroll offset straight onto alpha: y=-5 gives 0, y=120 gives 120, y=300 gives 240.
     */
    private void fadeTitlebar(final int alpha) {
        // Skips posting when the bar is already at a bound and the offset keeps it there; note
        // that once at 240, offsets from 221 to 240 also return here, leaving the bar at 240.
        if (alpha < 0 && titlebarAlpha == 0) return;
        if (alpha > 220 && titlebarAlpha == 240) return;
        // The Handler is bound to the calling thread's looper; the scroll callback supplies the UI
        // thread, so the alpha change runs there after the current event.
        Handler mainThreadHandler = new Handler();
        Runnable changeColorRunnable = new Runnable() {
            @Override
            public void run() {
                if (alpha > 240) {
                    nav.getTitleBg().setAlpha(240);
                    titlebarAlpha = 240;
                } else if (alpha < 0) {
                    nav.getTitleBg().setAlpha(0);
                    titlebarAlpha = 0;
                } else {
                    nav.getTitleBg().setAlpha(alpha);
                    titlebarAlpha = alpha;
                }
            }
        };
        mainThreadHandler.post(changeColorRunnable);
    }

    @Override
    protected ServerDetailpresenter createPresenter() {
        return new ServerDetailpresenter();
    }

    @OnClick(R.id.tv_server_projuct)
    public void projuctServer() {
        // Both tab rows are updated on every click so the in-page row and the floating row always
        // show the same selection.
        changeCurrentClickState(viewServerProjuct, tvServerProjuct, ServerProjuctFragment.class, "item_product");
        changeCurrentClickStateSecond(viewServerProjuctSecond, tvServerProjuctSecond);

    }

    @OnClick(R.id.tv_user_commnet)
    public void userComment() {
        changeCurrentClickState(viewUserCommnet, tvUserCommnet, UserCommentFragment.class, "item_comment");
        changeCurrentClickStateSecond(viewUserCommnetSecond, tvUserCommnetSecond);

    }


    @OnClick(R.id.tv_server_projuct_second)
    public void projuctServerSecond() {
        changeCurrentClickState(viewServerProjuct, tvServerProjuct, ServerProjuctFragment.class, "item_product");
        changeCurrentClickStateSecond(viewServerProjuctSecond, tvServerProjuctSecond);


    }

    @OnClick(R.id.tv_user_commnet_second)
    public void userCommentSecond() {
        changeCurrentClickState(viewUserCommnet, tvUserCommnet, UserCommentFragment.class, "item_comment");
        changeCurrentClickStateSecond(viewUserCommnetSecond, tvUserCommnetSecond);

    }


    /**
     * Re-clicking the selected tab does nothing; otherwise it swaps the highlight and underline
     * from the old tab to the new one and loads the fragment under the given tag, passing the
     * intent's type and id.
     */
    public void changeCurrentClickState(View lineView, TextView selectedTextView, Class<? extends Fragment> class1, String tag) {
        if (selectedTextView != currentTextView) {

            selectedTextView.setTextColor(getResources().getColor(R.color.main));

            lineView.setVisibility(View.VISIBLE);

            lineView.setBackgroundColor(getResources().getColor(R.color.main));

            // Reads the previous selection before the pointers are overwritten below, which is why
            // the reset comes before the reassignment.
            currentTextView.setTextColor(getResources().getColor(R.color.text_color_main));

            currentLineView.setVisibility(View.GONE);

            currentLineView = lineView;
            currentTextView = selectedTextView;
            Bundle bundle = new Bundle();
            bundle.putInt("type", getIntent().getIntExtra("type", 0));
            bundle.putInt("id", getIntent().getIntExtra("id", 0));
            mFragmentController.add(class1, tag, bundle);
        }
    }

    /**
     * Mirrors changeCurrentClickState for the floating row without touching fragments, since both
     * rows drive the same content container.
     */
    public void changeCurrentClickStateSecond(View lineViewSecond, TextView selectedTextViewSecond) {

        if (selectedTextViewSecond != currentTextViewSecond) {

            selectedTextViewSecond.setTextColor(getResources().getColor(R.color.main));

            lineViewSecond.setVisibility(View.VISIBLE);

            lineViewSecond.setBackgroundColor(getResources().getColor(R.color.main));

            currentTextViewSecond.setTextColor(getResources().getColor(R.color.text_color_main));

            currentLineViewSecond.setVisibility(View.GONE);

            currentLineViewSecond = lineViewSecond;

            currentTextViewSecond = selectedTextViewSecond;
        }
    }

    @Override
    public void onShareItemClicked(View v, int id) {
        // Until the detail has loaded there is nothing to share, so the window simply closes.
        if (serverDetailBean == null) {
            shareWindow.dismiss();
            return;
        }
        // Item id 0 shares to a WeChat chat; any other id shares to WeChat Moments, and the two
        // link to different page paths built from the service id.
        if (id == 0) {
            ShareHelp.showShare(this, Wechat.NAME, false, ValidationUtil.getPicUrl(serverDetailBean.headImg), getResources(), ValidationUtil.getCurrentStr(serverDetailBean.name), ValidationUtil.getCurrentStr(serverDetailBean.intro), "http://203.0.113.10:8084/yibk-app/share/serviceDetails?id=" + serverDetailBean.id);
        } else {
            ShareHelp.showShare(this, WechatMoments.NAME, false, ValidationUtil.getPicUrl(serverDetailBean.headImg), getResources(), ValidationUtil.getCurrentStr(serverDetailBean.name), ValidationUtil.getCurrentStr(serverDetailBean.intro), "http://203.0.113.10:8084/yibk-app/ServiceDetails_Doc.html?id=" + serverDetailBean.id);
        }
        shareWindow.dismiss();
    }

    /**
     * Part of the view interface; this screen leaves the list rendering to its fragments.
     */
    @Override
    public void renderServerProjuct(List<DoctorProjectBean> listData) {

    }

    @Override
    public void renderUserComment(List<UserCommentBean> listData, int number, String nextPage) {
    }

    @Override
    public void renderServerDetail(ServerDetailBean serverDetailBean) {
        this.serverDetailBean = serverDetailBean;
        if (ValidationUtil.validateStringNotNull(serverDetailBean.headImg)) {
            // px is computed but never used in this method.
            int px = DisplayUtil.dip2px(this, 10f);
            // The same dimension is used for width and height, so centerCrop plus the oval
            // transform yields a round avatar; load failures fall back to the default header.
            int headerHeight = (int) getResources().getDimension(R.dimen.content_list_icon_height);
            RequestCreator requstCreator = Picasso.with(this).
                    load(ValidationUtil.getPicUrl(serverDetailBean.headImg))
                    .error(R.mipmap.default_header)
                    .resize(headerHeight, headerHeight)
                    .centerCrop()
                    .transform(new RoundedTransformationBuilder().oval(true).build());
            requstCreator.into(ivHeader);
        }
        tvName.setText(serverDetailBean.name);
        tvWorkTime.setText(serverDetailBean.experience);
        // Appending "" turns the numeric counts into text; renderInfomationCollectionResult later
        // parses tvCare back to an int to adjust it.
        tvCare.setText(serverDetailBean.collCounts + "");
        tvInfo.setText(serverDetailBean.consultCounts + "");
        tvLove.setText(serverDetailBean.giveCounts + "");
        tvUserInfo.setText(serverDetailBean.intro + "");

        // The expand arrow is shown only for intros longer than 50 characters; shorter intros keep
        // the arrow's layout-default visibility.
        if (serverDetailBean.intro.length() > 50) {
            ivUpDown.setVisibility(View.VISIBLE);
        }

        tvUserBook.setText(getQualification(serverDetailBean.qualification));

        tvUserCommnetSecond.setText("客户评价(" + serverDetailBean.commentCount + ")");
        tvUserCommnet.setText("客户评价(" + serverDetailBean.commentCount + ")");

        // canConsult "0" means consultation is allowed: the price text is shown, or "0" when the
        // price is empty; any other value hides the price and greys the button, and onlineAnswer
        // then ignores taps.
        if (serverDetailBean.canConsult.equals("0")) {//可以咨询
            tvOnlineAnswerPrice.setText(ValidationUtil.validateStringNotNull(serverDetailBean.consultPrice) ? serverDetailBean.consultPrice + "次/元" : "0");
        } else {
            tvOnlineAnswerPrice.setVisibility(View.GONE);
            llOnlineAnswer.setBackgroundColor(getResources().getColor(R.color.text_color_shallow));
        }
    }

    /**
     * Joins the entries, each followed by three spaces; a null or empty list returns two spaces
     * instead of an empty string. Example: ["A", "B"] gives "A   B   ".
     */
    public String getQualification(List<String> qualification) {
        StringBuffer buffer = new StringBuffer();
        String zigezheng = "  ";
        if (qualification != null && qualification.size() > 0) {
            for (int i = 0; i < qualification.size(); i++) {
                buffer.append(qualification.get(i) + "   ");
            }
            zigezheng = buffer.toString();
        }
        return zigezheng;
    }

    @OnClick(R.id.tv_add_care)
    public void addCare() {
        if (UserHelper.getSavedUser() == null) {
            startActivity(LoginActivity.getLaunchedIntent(this));
        } else {
            // The current label decides the action: when it equals this fixed text the request is
            // sent with "0", otherwise with "1"; the labels come from renderInfomationCollection
            // and renderInfomationCollectionResult.
            if (tvAddCare.getText().toString().equals("+关注")) {
                presenter.requestCollection(getIntent().getIntExtra("id", 0), "0");
            } else {
                presenter.requestCollection(getIntent().getIntExtra("id", 0), "1");
            }
        }
    }

    /*
    赠送爱心
     */
    @OnClick(R.id.ll_user_info)
    public void sendLove() {
        // Logged-out users go to login; logged-in users only proceed once the detail has loaded,
        // passing the id as a String.
        if (UserHelper.getSavedUser() == null) {
            startActivity(LoginActivity.getLaunchedIntent(this));
        } else if (serverDetailBean != null) {
            startActivity(GiveLoveMoneyActivity.getLaunchIntent(this, serverDetailBean.id + ""));
        }
    }

    @OnClick(R.id.tv_online_answer)
    public void onlineAnswer() {
        if (UserHelper.getSavedUser() == null) {
            startActivity(LoginActivity.getLaunchedIntent(this));
        } else {
            // Uses the constant-first equals so a null canConsult does not throw, unlike the check
            // in renderServerDetail.
            if (serverDetailBean != null && "0".equals(serverDetailBean.canConsult)) {//可以咨询
                DialogHelp.getInstance().nornalTrueAndCancelDialog(this, R.string.dialog_title, R.string.dialog_order_submit_conent_chat, R.string.dialog_true, R.string.dialog_cancel, new DialogTrueCallBackListener());
            }
        }
    }

    /**
     * Empty: this screen does not use the test dialog or appointment callbacks of the interface.
     */
    @Override
    public void renderTestDialog(final ProjuctTestBean projuctTestBean) {

    }

    @Override
    public void toProjectAppointmentInfo() {

    }

    /**
     * Called when the session token is rejected: clears auth state and the saved user, then
     * replaces this screen with login.
     */
    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    /*
    提交在线咨询订单成功
     */
    @Override
    public void orderSuccess(SubmitOrderBean submitOrderBean) {
        // 跳转到支付页面
        submitOrderBean.doctorName = serverDetailBean.name;
        // The consult price and the "chatOrder" tag go to the payment screen, and the order is
        // given the provider's name first; this dereferences serverDetailBean, which the dialog
        // path ensured was loaded.
        startActivity(UserRechargePayActivity.getLaunchIntent(this, serverDetailBean.consultPrice, "chatOrder", submitOrderBean, "" , ""));
    }

    @Override
    public void renderInfomationCollection(String isCollect) {
        // A null or empty state is treated the same as "1", showing the server_detail_add_care
        // label.
        if (ValidationUtil.validateStringNotNull(isCollect)) {
            if (isCollect.equals("1")) {//取消关注
                tvAddCare.setText(R.string.server_detail_add_care);
            } else {
                tvAddCare.setText(R.string.server_detail_add_cares);
            }
        } else {
            tvAddCare.setText(R.string.server_detail_add_care);
        }
    }

    @Override
    public void renderInfomationCollectionResult(String result) {
        // "1" means the follow was removed: the label switches and the shown count drops by one;
        // anything else adds one. Example: count "12" becomes "11" on removal, "13" on adding.
        if (result.equals("1")) {//取消成功
            ToastMgr.show("已取消关注");
            tvAddCare.setText(R.string.server_detail_add_care);
            tvCare.setText((Integer.parseInt(tvCare.getText().toString().trim()) - 1) + "");
        } else {
            ToastMgr.show("已添加关注");
            tvAddCare.setText(R.string.server_detail_add_cares);
            tvCare.setText((Integer.parseInt(tvCare.getText().toString().trim()) + 1) + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick handlers to this activity after the base onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Paging callbacks from the view interface, unused here.
     */
    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onAllPageLoaded() {

    }

    @OnClick(R.id.iv_header)
    public void ivHeader() {
        images.clear();
        // Opens the zoom viewer on index 0 with the single avatar URL, only once a non-empty image
        // path has loaded.
        if (serverDetailBean != null && ValidationUtil.validateStringNotNull(serverDetailBean.headImg)) {
            images.add(ValidationUtil.getPicUrl(serverDetailBean.headImg));
            startActivity(MultiZoomImageActivity.getLaunchIntent(ServerDetailActivity.this, images, 0));
        }
    }
}
