/*
 * Shows one project loaded by the presenter from the id extra, and drives booking, evaluation,
 * sharing and favouriting from it. The launch intent's "type" extra picks which buttons, tabs and
 * labels appear in initNav and which booking screen each action opens; "mType" further adjusts the
 * bottom buttons, but only for types 0 and 3. The presenter's results arrive through the render
 * methods, and renderProject stores the project field that the tab, share and collect handlers
 * read. Tabs exist as two mirrored RadioButton rows kept in step, and a scroll listener shows the
 * pinned row.
 */
package com.bm.ybk.user.view.recovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareHelp;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.common.widget.AdViewCircle;
import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.CommentsAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.ProjectDetailPresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.AppointInfoOutActivity;
import com.bm.ybk.user.view.appointment.AppointmentInfoActivity;
import com.bm.ybk.user.view.appointment.UploadReportActivity;
import com.bm.ybk.user.view.comment.CommentActivity;
import com.bm.ybk.user.view.interfaces.ProjectDetailView;
import com.bm.ybk.user.widget.ConfiguredWebView;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.ScollViewChangeListener;
import com.bm.ybk.user.widget.ShareEntirePopupWindow;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.NoScrollingListView;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailActivity extends BaseActivity<ProjectDetailView, ProjectDetailPresenter> implements ProjectDetailView, ShareEntirePopupWindow.OnShareItemClickedListener {

    /**
     * Key for the project id extra. Every reader takes it as a long with default 0, so a missing
     * extra requests, favourites and books project 0.
     */
    public static final String EXTRA_PROJECT_ID = "EXTRA_PROJECT_ID";
    @Bind(R.id.v_ad)
    AdViewCircle adView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_test_price)
    TextView tvTestPrice;
    @Bind(R.id.tv_project_price)
    TextView tvProjectPrice;
    @Bind(R.id.tv_comment_count)
    TextView tvCommentCount;
    @Bind(R.id.tv_good_percent)
    TextView tvGoodPercent;
    @Bind(R.id.web)
    ConfiguredWebView web;
    @Bind(R.id.lv_comments)
    NoScrollingListView lvComments;

    @Bind(R.id.nav)
    NavBar nav;

    @Bind(R.id.btn_dtd_test)
    Button btnDtdTest;

    @Bind(R.id.btn_dtd_recovery)
    Button btnDtdRecovery;

    @Bind(R.id.ll_pg)
    LinearLayout llPg;

    @Bind(R.id.ll_projuct)
    LinearLayout llProjuct;

    @Bind(R.id.tv_project_title)
    TextView tvProjectTitle;


    @Bind(R.id.ll_projecd)
    LinearLayout llProjecd;

    @Bind(R.id.tv_second_menu1)
    RadioButton tvSecondMenu1;

    @Bind(R.id.tv_second_menu2)
    RadioButton tvSecondMenu2;

    @Bind(R.id.tv_second_menu3)
    RadioButton tvSecondMenu3;

    @Bind(R.id.tv_second_menu4)
    RadioButton tvSecondMenu4;

    @Bind(R.id.tv_menu1)
    RadioButton tvMenu1;

    @Bind(R.id.tv_menu2)
    RadioButton tvMenu2;

    @Bind(R.id.tv_menu3)
    RadioButton tvMenu3;

    @Bind(R.id.tv_menu4)
    RadioButton tvMenu4;


    @Bind(R.id.tv_money_units)
    TextView tvMoneyUnits;
    @Bind(R.id.tv_money_unit)
    TextView tvMoneyUnit;

    @Bind(R.id.tv_pg)
    TextView tvPg;

    @Bind(R.id.sv_detail)
    ScollViewChangeListener svSetail;

    private Project project;

    @Bind(R.id.ll_second_selected)
    LinearLayout llSecondSelected;

    private CommentsAdapter adapter;
    private ShareEntirePopupWindow shareWindow;

    /**
     * Packs the extras this screen reads. The type values 0 to 4 each change the layout or the
     * booking path. mType only matters for types 0 and 3. technicianId is sent on as text to the
     * home-service screens, and shopId goes to the store-side screens for types 3 and 4.
     */
    public static Intent getLaunchIntent(Context context, long id, int type, int mType, int technicianId, String shopId) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra(EXTRA_PROJECT_ID, id);
        intent.putExtra("type", type);
        intent.putExtra("mType", mType);
        intent.putExtra("technicianId", technicianId);
        intent.putExtra("shopId", shopId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    /**
     * initListView runs before the detail request, so the adapter field is already set when
     * renderComments dereferences it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initNav();
        initListView();
        presenter.getProjectDetail(getIntent().getLongExtra(EXTRA_PROJECT_ID, 0));

        addScrollViewListener();
    }

    /**
     * With mType 1 the test button and evaluation row are shown. With 2 they are shown and the
     * recovery button is hidden. Any other value, including a missing extra, hides both. It is
     * called only at the end of initNav, so it overrides what initNav's type branch set.
     */
    public void initButtomView() {
        if (getIntent().getIntExtra("mType", 0) == 1) {
            btnDtdTest.setVisibility(View.VISIBLE);
            llPg.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra("mType", 0) == 2) {
            btnDtdTest.setVisibility(View.VISIBLE);
            llPg.setVisibility(View.VISIBLE);
            btnDtdRecovery.setVisibility(View.GONE);
        } else {
            btnDtdTest.setVisibility(View.GONE);
            llPg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (UserHelper.getSavedUser() != null) {
            Log.i("Token", "user token available");
        }
        // Runs on every resume, not only once in init, so coming back from the login screen
        // refreshes the favourite label through renderInfomationCollection.
        presenter.requestIsCollection(getIntent().getLongExtra(EXTRA_PROJECT_ID, 0));
    }

    public void addScrollViewListener() {

        svSetail.setScrollViewListener(new ScollViewChangeListener.ScrollViewListener() {

            // Runs on every scroll step. If llProjecd's top is at 600 px, y = 599 hides the pinned
            // row and y = 600 shows it, so the pinned copy of the tabs appears exactly when the
            // inline row leaves view.
            @Override
            public void onScrollChanged(ScollViewChangeListener scrollView, int x, int y, int oldx, int oldy) {
                // show the pinned menu once the content menu scrolls past the top
                if (y >= llProjecd.getTop()) {
                    llSecondSelected.setVisibility(View.VISIBLE);
                } else {
                    llSecondSelected.setVisibility(View.GONE);
                }
            }

        });


    }

    private void initNav() {

        nav.setTitle(R.string.project_detail);
        // The second right-hand text doubles as the favourite state: collect() compares it with a
        // string resource to decide which flag to send.
        nav.showRightText(R.string.action_share, R.string.action_collect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWindow();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();

            }
        });

        // Types 1 and 2 hide the test button, evaluation row, project title and the second tab in
        // both rows, leaving only the recovery button with a per-type label. Type 3 only relabels
        // both buttons. Type 4 hides the project block, test button, evaluation label and second
        // tab. Any other type keeps the layout defaults.
        if (getIntent().getIntExtra("type", 0) == 1 || getIntent().getIntExtra("type", 0) == 2) {
            btnDtdTest.setVisibility(View.GONE);
            llPg.setVisibility(View.GONE);
            tvProjectTitle.setVisibility(View.GONE);
            tvMenu2.setVisibility(View.GONE);
            tvSecondMenu2.setVisibility(View.GONE);
            if (getIntent().getIntExtra("type", 0) == 1) {
                btnDtdRecovery.setText("上门推拿");
            } else {
                btnDtdRecovery.setText("中医理疗");
            }
        } else if (getIntent().getIntExtra("type", 0) == 3) {
            btnDtdTest.setText("到店评估");
            btnDtdRecovery.setText("到店康复");
        } else if (getIntent().getIntExtra("type", 0) == 4) {
            llProjuct.setVisibility(View.GONE);
            btnDtdTest.setVisibility(View.GONE);
            tvPg.setVisibility(View.GONE);
            tvMenu2.setVisibility(View.GONE);
            tvSecondMenu2.setVisibility(View.GONE);
            btnDtdTest.setVisibility(View.GONE);
            btnDtdRecovery.setText("到店推拿");
        }

        // A missing type extra reads as 0, so plain launches also go through the mType rules.
        if (getIntent().getIntExtra("type", 0) == 3 || getIntent().getIntExtra("type", 0) == 0) {
            initButtomView();
        }
    }

    private void initListView() {
        adapter = new CommentsAdapter(this, getIntent().getIntExtra("type", 0));
        lvComments.setAdapter(adapter);

    }

    @Override
    protected ProjectDetailPresenter createPresenter() {
        return new ProjectDetailPresenter();
    }

    /**
     * The popup is created once and reused on later taps. Its item clicks come back to
     * onShareItemClicked on this activity.
     */
    private void showShareWindow() {
        if (shareWindow == null) {
            shareWindow = new ShareEntirePopupWindow(this);
            shareWindow.setOnShareItemClickedListener(this);
        }

        shareWindow.showAtBottom(nav);
    }


    /**
     * Does nothing until renderProject has stored a project. Without a saved user it opens login.
     * Otherwise, if the right text equals the collection label it sends "0", and for any other
     * text it sends "1", so the flag always follows whatever label the render methods last set.
     */
    private void collect() {
        if (project != null)
            if (UserHelper.getSavedUser() != null)
                if (nav.getTvRight().equals(getResources().getString(R.string.infomation_detail_collection))) {
                    presenter.requestCollection(getIntent().getLongExtra(EXTRA_PROJECT_ID, 0), "0");
                } else {
                    presenter.requestCollection(getIntent().getLongExtra(EXTRA_PROJECT_ID, 0), "1");
                }
            else
                startActivity(LoginActivity.getLaunchedIntent(this));
    }

    /**
     * Each top-row tab checks its twin in the pinned row and loads the matching HTML field. Taps
     * are ignored until the project has loaded.
     */
    @OnClick({R.id.tv_menu1, R.id.tv_menu2, R.id.tv_menu3, R.id.tv_menu4})
    public void onMenuClicked(View v) {
        if (project == null) return;
        switch (v.getId()) {
            case R.id.tv_menu1:
                // 项目详情
                tvSecondMenu1.setChecked(true);
                web.loadHtml(project.projectDetail);
                break;
            case R.id.tv_menu2:
                // 评估详情
                tvSecondMenu2.setChecked(true);
                web.loadHtml(project.assessDetail);
                break;
            case R.id.tv_menu3:
                // 注意事项
                tvSecondMenu3.setChecked(true);
                web.loadHtml(project.tabooRemind);
                break;
            case R.id.tv_menu4:
                // 预约须知
                tvSecondMenu4.setChecked(true);
                web.loadHtml(project.ordersNotice);
                break;
        }

    }

    /**
     * Mirror of onMenuClicked for the pinned row: each tab checks its twin in the top row, so both
     * rows always show the same selection.
     */
    @OnClick({R.id.tv_second_menu1, R.id.tv_second_menu2, R.id.tv_second_menu3, R.id.tv_second_menu4})
    public void onSeconDMenuClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_second_menu1:
                // 项目详情
                tvMenu1.setChecked(true);
                web.loadHtml(project.projectDetail);
                break;
            case R.id.tv_second_menu2:
                // 评估详情
                tvMenu2.setChecked(true);
                web.loadHtml(project.assessDetail);
                break;
            case R.id.tv_second_menu3:
                // 注意事项
                tvMenu3.setChecked(true);
                web.loadHtml(project.tabooRemind);
                break;
            case R.id.tv_second_menu4:
                // 预约须知
                tvMenu4.setChecked(true);
                web.loadHtml(project.ordersNotice);
                break;
        }

    }


    /**
     * The test button leads to the same login-gated upload-or-book dialog that the positive answer
     * in renderTestDialog opens.
     */
    @OnClick(R.id.btn_dtd_test)
    public void dtdTest() {
        renderTestHintDialog();
    }


    @OnClick(R.id.btn_dtd_recovery)
    public void dtdRecovery() {
        // Types 0 and 3 need a loaded project and a saved user before handing over to
        // presenter.checkIfTested. Types 1 and 2 open AppointmentInfoActivity as MESSAGE or
        // PHYSIOTHERAPY, with technicianId as text ("0" when absent). Type 4 opens the store-side
        // screen tagged "projuct" with shopId. Any other type does nothing.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
            case 3:
                // 到店康复和到店评估
                if (project != null)
                    if (UserHelper.getSavedUser() != null)
                        presenter.checkIfTested();
                    else {
                        startActivity(LoginActivity.getLaunchedIntent(this));
                    }
                break;
            case 1:
                if (UserHelper.getSavedUser() == null) {
                    startActivity(LoginActivity.getLaunchedIntent(this));
                } else
                    startActivity(AppointmentInfoActivity.getLaunchIntent(this, project, AppointmentInfoActivity.ProjectType.MESSAGE, getIntent().getIntExtra("technicianId", 0) + "", ""));
                break;
            case 2:
                if (UserHelper.getSavedUser() == null) {
                    startActivity(LoginActivity.getLaunchedIntent(this));
                } else
                    startActivity(AppointmentInfoActivity.getLaunchIntent(this, project, AppointmentInfoActivity.ProjectType.PHYSIOTHERAPY, getIntent().getIntExtra("technicianId", 0) + "", ""));
                break;
            case 4:
                // 到店推拿
                if (UserHelper.getSavedUser() == null) {
                    startActivity(LoginActivity.getLaunchedIntent(this));
                } else
                    startActivity(AppointInfoOutActivity.getLaunchIntent(ProjectDetailActivity.this, getIntent().getIntExtra("type", 0), "projuct", project, getIntent().getLongExtra(EXTRA_PROJECT_ID, 0), getIntent().getStringExtra("shopId"), ""));
                break;
        }
    }

    /**
     * The project is stored first so the click handlers can use it. The assess price is turned
     * into a string before formatting, while the recovery price is passed as it is. Unit labels
     * join "/", the standard and the units, so a standard of 60 with units "min" gives "/60min". A
     * goodRate of 95 shows as "95%". The web view starts with the same content as the first tab.
     */
    @Override
    public void renderProject(Project project) {
        this.project = project;

        renderProjectImages(project.imgs);
        tvName.setText(project.projectName);
        tvTestPrice.setText(String.format(getString(R.string.pd_price), project.assessPrice + ""));
        tvProjectPrice.setText(String.format(getString(R.string.pd_price), project.recoveryPrice));
        tvCommentCount.setText(String.format(getString(R.string.pd_comment_count), project.counts));
        tvGoodPercent.setText(String.valueOf(project.goodRate + "%"));
        tvMoneyUnit.setText("/" + project.assessStandard + project.assessUnits);
        tvMoneyUnits.setText("/" + project.recoveryStandard + project.recoveryUnits);
        web.loadHtml(project.projectDetail);

    }

    @Override
    public void renderComments(List<Project.ProdcutCommentBean> comments) {
        adapter.replaceAll(comments);
    }

    @Override
    public void renderTestDialog(final ProjuctTestBean projuctTestBean) {
        // The bean's type is spliced into the message. Yes goes to the upload-or-book-test dialog,
        // and no goes straight to booking the recovery through toProjectAppointmentInfo.
        new MaterialDialog.Builder(this)
                .content("系统检测到您已有" + projuctTestBean.type + "的时间没有进行评估，是否前往评估？")
                .positiveText(R.string.action_yes)
                .negativeText(R.string.action_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        renderTestHintDialog();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        toProjectAppointmentInfo();
                    }
                })
                .build()
                .show();
    }

    /**
     * For types 3 and 4, toAppointmentInfo ignores RECOVERY and opens the store-side screen
     * instead.
     */
    @Override
    public void toProjectAppointmentInfo() {
        // 直接预约
        toAppointmentInfo(AppointmentInfoActivity.ProjectType.RECOVERY);
    }

    @Override
    public void renderInfomationCollection(String type) {
        // A value that passes validateStringNotNull and is not "1" sets the cancel label, so the
        // next collect() sends "1". A null value or "1" sets the collection label, so the next
        // collect() sends "0".
        if (ValidationUtil.validateStringNotNull(type) && !type.equals("1")) {
            nav.setTvRight(R.string.infomation_detail_collection_cal);
        } else {
            nav.setTvRight(R.string.infomation_detail_collection);
        }
    }

    @Override
    public void renderInfomationCollectionResult(String type) {
        // "1" is treated as a cancelled favourite and restores the collection label. Any other
        // value is reported as success and switches to the cancel label.
        if (type.equals("1")) {
            ToastMgr.show("已取消收藏");
            nav.setTvRight(R.string.infomation_detail_collection);
        } else {
            ToastMgr.show("收藏成功");
            nav.setTvRight(R.string.infomation_detail_collection_cal);
        }
    }

    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(ProjectDetailActivity.this));
        finish();
    }

    /**
     * Types 3 and 4 open the store-side screen tagged "test" with shopId. Every other type books
     * through AppointmentInfoActivity as RECOVERY_TEST.
     */
    private void toTestAppointmentInfo() {
        if (getIntent().getIntExtra("type", 0) == 3 || getIntent().getIntExtra("type", 0) == 4) {
            startActivity(AppointInfoOutActivity.getLaunchIntent(ProjectDetailActivity.this, getIntent().getIntExtra("type", 0), "test", project, getIntent().getLongExtra(EXTRA_PROJECT_ID, 0), getIntent().getStringExtra("shopId"), ""));
        } else {
            toAppointmentInfo(AppointmentInfoActivity.ProjectType.RECOVERY_TEST);
        }
    }

    /**
     * Types 3 and 4 pass shopId with "-1" as the last argument. Other types pass an empty shop and
     * the technician id as text, such as "12", using "-1" only if validateStringNotNull rejects
     * that text.
     */
    private void toUpload() {
        if (getIntent().getIntExtra("type", 0) == 3 || getIntent().getIntExtra("type", 0) == 4)
            startActivity(UploadReportActivity.getLaunchIntent(this, getIntent().getIntExtra("type", 0), project, "", getIntent().getStringExtra("shopId"), "-1"));
        else
            startActivity(UploadReportActivity.getLaunchIntent(this, getIntent().getIntExtra("type", 0), project, "", "", (ValidationUtil.validateStringNotNull(getIntent().getIntExtra("technicianId", 0) + "") ? getIntent().getIntExtra("technicianId", 0) + "" : "-1")));
    }

    /**
     * Without a saved user, opens login instead of the dialog. In the dialog, the positive button
     * uploads an existing report through toUpload, and the negative button books a test through
     * toTestAppointmentInfo.
     */
    private void renderTestHintDialog() {
        if (UserHelper.getSavedUser() == null) {
            startActivity(LoginActivity.getLaunchedIntent(this));
        } else {
            new MaterialDialog.Builder(this)
                    .content(R.string.pd_test_hint)
                    .positiveText(R.string.action_upload)
                    .negativeText(R.string.action_test)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            toUpload();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            toTestAppointmentInfo();
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * For types 3 and 4 the given ProjectType is not used: the store-side screen always gets the
     * "projuct" tag and shopId.
     */
    private void toAppointmentInfo(AppointmentInfoActivity.ProjectType type) {
        if (getIntent().getIntExtra("type", 0) == 3 || getIntent().getIntExtra("type", 0) == 4)
            startActivity(AppointInfoOutActivity.getLaunchIntent(ProjectDetailActivity.this, getIntent().getIntExtra("type", 0), "projuct", project, getIntent().getLongExtra(EXTRA_PROJECT_ID, 0), getIntent().getStringExtra("shopId"), ""));
        else
            startActivity(AppointmentInfoActivity.getLaunchIntent(this, project, type, getIntent().getIntExtra("technicianId", 0) + "", ""));
    }


    /**
     * Wraps each URL in an IAd that returns it. The loop variable is final so that each anonymous
     * instance keeps its own URL.
     */
    private void renderProjectImages(List<String> imageUrls) {
        List<AdViewCircle.IAd> images = new ArrayList<>();
        for (final String image : imageUrls) {
            images.add(new AdViewCircle.IAd() {
                @Override
                public String getImage() {
                    return image;
                }
            });
        }
        adView.setAds(images);
    }

    /**
     * Opens the full comment list for the same project id that the detail request used.
     */
    @OnClick(R.id.tv_allcomment)
    public void toCommentActivity() {
        startActivity(CommentActivity.getLaunchIntent(this, getIntent().getLongExtra(EXTRA_PROJECT_ID, 0), "1"));
    }

    /**
     * If no project is loaded yet, the popup just closes. Type 0 shares to a WeChat friend, and
     * any other type shares to Moments. Both use the project's picture, name, intro and a link
     * ending in the project id, and the popup is dismissed afterwards.
     */
    @Override
    public void onShareItemClicked(View view, int type) {
        if (project == null) {
            shareWindow.dismiss();
            return;
        }
        if (type == 0) {
            ShareHelp.showShare(this, Wechat.NAME, false, ValidationUtil.getPicUrl(project.picture), getResources(),
                    ValidationUtil.getCurrentStr(project.projectName), ValidationUtil.getCurrentStr(project.intro),
                    "http://203.0.113.10:8084/yibk-app/share/serviceDetailsPro?id=" + project.id);
        } else {
            ShareHelp.showShare(this, WechatMoments.NAME, false, ValidationUtil.getPicUrl(project.picture),
                    getResources(), ValidationUtil.getCurrentStr(project.projectName),
                    ValidationUtil.getCurrentStr(project.intro),
                    "http://203.0.113.10:8084/yibk-app/share/serviceDetailsPro?id=" + project.id);
        }
        shareWindow.dismiss();
    }
}
