/*
 * Search screen. Its launch intent carries `intentType`, which picks the nav's search-type list,
 * and `currentPosition`, which is the initially selected type. The search button, pull-to-refresh
 * and load-more all call `onSearch`, which reads the keyword and type from the nav and asks
 * `SearchPresenter` to search, passing along `intentType`. The presenter answers through the
 * render and loading callbacks here. Item clicks open a detail screen chosen by item kind. A
 * project's right button stores the project, then either opens login or asks the presenter whether
 * the project was assessed. That leads to `renderTestDialog`, whose choices use the stored
 * project.
 */
package com.bm.ybk.user.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.Outlet;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.Technician;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.SearchPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.AppointmentInfoActivity;
import com.bm.ybk.user.view.appointment.UploadReportActivity;
import com.bm.ybk.user.view.interfaces.SearchView;
import com.bm.ybk.user.view.recovery.ProjectDetailActivity;
import com.bm.ybk.user.view.recovery.ServerDetailActivity;
import com.bm.ybk.user.view.rehabilitation.RehabilitationStoreDetailActivity;
import com.bm.ybk.user.widget.ContentListView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class SearchActivity extends BaseActivity<SearchView, SearchPresenter> implements SearchView, PtrAutoLoadMoreLayout.RefreshLoadCallback, ContentListView.OnContentItemClickedListener, ContentListView.OnclickRightBtun {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.content)
    ContentListView content;

    /**
     * Refreshed from the nav on every `onSearch`, including load-more, so paging uses whatever
     * text is currently typed.
     */
    private String searchKey;
    private int searchType;
    /**
     * Set by `onclickRightBtn` and read by the dialog actions and `toProjectAppointmentInfo`; null
     * until a non-null project is clicked.
     */
    private Project project;

    /**
     * `intentType` chooses the search-type list and is passed to the presenter and to the outlet
     * detail screen. `currentPosition` is the initially selected type.
     */
    public static Intent getLaunchIntent(Context context, int intentType, int currentPosition) {
        return new Intent(context, SearchActivity.class)
                .putExtra("intentType", intentType)
                .putExtra("currentPosition", currentPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initNav();
        // This activity receives the pull-to-refresh and load-more callbacks, plus item and
        // right-button clicks.
        content.getPrtLayout().setRefreshLoadCallback(this);
        content.setOnContentItemClickedListener(this);
        content.setOnclickRightBtun(this);
    }

    private void initNav() {
        nav.showRightText(R.string.action_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearch(true);
            }
        });
        // Values 0, 1 and 2 set the search hint and use `R.array.search_types`, and 10 uses
        // `R.array.search_type` without the hint. Any other value makes no `showSearch` call.
        switch (getIntent().getIntExtra("intentType", 0)) {
            case 0:
            case 1:
            case 2:
                nav.setSearchHintText();
                nav.showSearch(R.array.search_types, getIntent().getIntExtra("currentPosition", 0));
                break;
            case 10:
                nav.showSearch(R.array.search_type, getIntent().getIntExtra("currentPosition", 0));
                break;
            default:
                break;
        }
    }

    /**
     * `isReload` is true for the search button and manual refresh and false for load-more. The IME
     * is closed after the request is issued.
     */
    public void onSearch(boolean isReload) {
        searchKey = nav.getSearchText();
        searchType = nav.getSearchTypePosition();
        search(isReload);
        nav.closeIME();
    }

    public void search(boolean isReload) {
        // `intentType` defaults to 0 when the extra is absent, matching the nav setup.
        presenter.search(isReload, searchType, searchKey, getIntent().getIntExtra("intentType", 0));
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void renderTechnicians(boolean isReload, List<Technician> technicians) {
        content.renderTechnicianData(isReload, technicians);
    }

    @Override
    public void renderProjects(boolean isReload, List<Project> projects) {
        content.renderProjectData(isReload, projects);
    }

    @Override
    public void renderOutlets(boolean isReload, List<Outlet> outlets) {
        content.renderOutletData(isReload, outlets);
    }

    @Override
    public void searchKeyNull() {
        ToastMgr.show("请输入搜索关键字");
    }

    @Override
    public void tokenError() {
        // On a token error the login state and saved user are cleared, the login screen opens, and
        // this screen closes.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(SearchActivity.this));
        finish();
    }

    @Override
    public void renderTestDialog(ProjuctTestBean projuctTestBean) {
        // `projuctTestBean.type` is inserted into the prompt text. Yes leads to the assessment
        // choice dialog and no goes straight to booking the stored project.
        new MaterialDialog.Builder(this)
                .content("系统检测到您已有" + projuctTestBean.type + "的时间没有进行评估，是否前往评估？")
                .positiveText(R.string.action_yes)
                .negativeText(R.string.action_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //去评估
                        renderTestHintDialog();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //不去评估
                        toProjectAppointmentInfo();
                    }
                }).build().show();
    }

    /**
     * Without a saved user the login screen opens. Otherwise a second dialog offers uploading a
     * report, with the type from `getType`, or an online assessment of kind `RECOVERY_TEST`.
     */
    private void renderTestHintDialog() {
        //去评估
        if (UserHelper.getSavedUser() == null) {
            //未登录
            startActivity(LoginActivity.getLaunchedIntent(SearchActivity.this));
        } else {
            //已登录，选择上传报告或线上评估
            new MaterialDialog.Builder(this)
                    .content(R.string.pd_test_hint)
                    .positiveText(R.string.action_upload)
                    .negativeText(R.string.action_test)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //上传与康复师评估报告
                            startActivity(UploadReportActivity.getLaunchIntent(SearchActivity.this, getType(project), project, "", "", "-1"));
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //线上评估
                            startActivity(AppointmentInfoActivity.getLaunchIntent(SearchActivity.this, project, AppointmentInfoActivity.ProjectType.RECOVERY_TEST, "-1", ""));
                        }
                    }).build().show();
        }
    }

    /**
     * Maps `projectType` as follows: "masseur" to 1, "recovery" to 0, "spa" to 2, anything else to
     * -1. A String switch on a null value throws `NullPointerException`.
     */
    public int getType(Project item) {
        int type = 0;
        switch (item.projectType) {
            case "masseur":
                type = 1;
                break;
            case "recovery":
                type = 0;
                break;
            case "spa":
                type = 2;
                break;
            default:
                type = -1;
                break;
        }
        return type;
    }

    @Override
    public void toProjectAppointmentInfo() {
        // Books the stored project as `ProjectType.RECOVERY`, passing "-1" and an empty string
        // like the other launches here.
        startActivity(AppointmentInfoActivity.getLaunchIntent(this, project, AppointmentInfoActivity.ProjectType.RECOVERY, "-1", ""));
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        // Stops further load-more until a manual refresh re-enables it in `onRefreshing`.
        content.getPrtLayout().disableLoading();
    }

    @Override
    public void showLoading() {
        content.getPrtLayout().setRefreshing();
    }

    @Override
    public void hideLoading() {
        content.getPrtLayout().complete();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        onSearch(false);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Automatic refreshes are ignored here. Only a user pull re-enables load-more and reloads
        // from the first page.
        if (!frame.isAutoRefresh()) {
            content.getPrtLayout().enableLoading();
            onSearch(true);
        }
    }

    @Override
    public void onContentItemClicked(AdapterView<?> parent, View view, int position, ContentListView.Type type) {
        // The clicked item is read from the adapter at `position` and cast according to `type`, so
        // the adapter contents must match the reported type.
        switch (type) {
            case TYPE_PROJECT:
                //服务项目
                startActivity(ProjectDetailActivity.getLaunchIntent(this,
                        ((Project) parent.getAdapter().getItem(position)).id,
                        getProjectType(((Project) parent.getAdapter().getItem(position))),
                        1, -1, ""));
                break;
            case TYPE_TECHNICIAN:
                //技师
                startActivity(ServerDetailActivity.getLaunchIntent(this, 0, ((Technician) parent.getAdapter().getItem(position)).id, ""));
                break;
            case TYPE_OUTLET:
                //数字化养生馆
                startActivity(RehabilitationStoreDetailActivity.getLauncher(this, ((Outlet) parent.getAdapter().getItem(position)).id + "", getIntent().getIntExtra("intentType", 0)));
                break;
        }
    }


    /**
     * Same mapping as `getType`: "masseur" gives 1, "recovery" 0, "spa" 2, and anything else -1.
     */
    public int getProjectType(Project project) {
        int type = 0;
        switch (project.projectType) {
            case "masseur":
                type = 1;
                break;
            case "recovery":
                type = 0;
                break;
            case "spa":
                type = 2;
                break;
            default:
                type = -1;
                break;
        }
        return type;
    }

    @Override
    public void onclickRightBtn(Project project) {

        // A null project is ignored. The project is stored before the login check so the dialog
        // callbacks can use it later.
        if (project != null) {
            this.project = project;
            if (UserHelper.getSavedUser() != null) {
                //已登录，判断康复项目是否需要评估
                presenter.checkIfTested();
            } else {
                //未登录
                startActivity(LoginActivity.getLaunchedIntent(this));
            }
        }
    }


}
