/*
 * Shows a pull-to-refresh, load-more list of bookable projects for one category taken from the
 * "type" argument, and turns taps on the sort bar, the filter popup and the row buttons into
 * presenter calls. The sort position, the sort direction and the last accepted filter are kept in
 * fields, so refresh and load-more repeat the same query; refresh passes true as the sixth
 * argument and load-more passes false. The filter popup needs project types, which the presenter
 * fetches on first use and returns through renderProjectTypes. Booking a row stores it in project
 * and, for a logged-in user, calls checkIfTested; the dialog from renderTestDialog then leads to
 * the test or booking screens.
 */
package com.bm.ybk.user.view.recovery;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.ProjectAppointmentPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.AppointmentInfoActivity;
import com.bm.ybk.user.view.appointment.UploadReportActivity;
import com.bm.ybk.user.view.interfaces.ProjectAppointmentView;
import com.bm.ybk.user.widget.ContentListView;
import com.bm.ybk.user.widget.FilterPopupWindow;
import com.bm.ybk.user.widget.SortItemBar;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class ProjectAppointmentFragment extends BaseFragment<ProjectAppointmentView, ProjectAppointmentPresenter> implements
        ProjectAppointmentView, PtrAutoLoadMoreLayout.RefreshLoadCallback, SortItemBar.OnSortItemClickedListener,
        ContentListView.OnContentItemClickedListener, FilterPopupWindow.OnFilterListener, ContentListView.OnclickRightBtun {

    @Bind(R.id.content)
    ContentListView content;
    @Bind(R.id.item_bar)
    SortItemBar itemBar;

    @Bind(R.id.tv_com_yy) TextView tvComYy;

    /**
     * Created the first time it is shown and reused after that, so its listener is set only once.
     */
    private FilterPopupWindow window;

    /**
     * The row whose right button was tapped last; the assessment dialogs and booking screens all
     * act on it.
     */
    private Project project;

    /**
     * Column of the current query: 0 to 3 are sort items and 4 is the filter. Tapping the filter
     * item alone leaves it unchanged; only an accepted filter in onFilter sets it to 4.
     */
    private int currentPosition;
    /**
     * The direction reported by the sort bar on its last tap; it is read only for positions 1 to
     * 3.
     */
    private SortItemBar.ItemStatus currentStatus;
    /**
     * The last filter that passed checkFilter. It stays null until then, and refresh or load-more
     * at position 4 do nothing while it is null.
     */
    private FilterPopupWindow.FilterEntity currentFilter;

    /**
     * Null until renderProjectTypes delivers the types; onSortItemClicked checks this to decide
     * whether to fetch them.
     */
    private List<ProjectType> types;

    /**
     * Category from the fragment arguments; getType maps 0, 1 and 2 to names, and 2 also shows the
     * tv_com_yy entry.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_appointment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getArguments must not be null; if the "type" key is missing, getInt reads it as 0.
        type = getArguments().getInt("type");

        if (type == 2) tvComYy.setVisibility(View.VISIBLE);

        initSortItemBar();
        content.setOnContentItemClickedListener(this);
        content.getPrtLayout().setRefreshLoadCallback(this);
        // First load uses sort code "1" with no price or category filters, the same call a refresh
        // at position 0 makes.
        presenter.start("", "", null, null, "1", true, type);

        content.setOnclickRightBtun(this);
    }

    @OnClick(R.id.tv_com_yy)
    public void tvComYy(){
        User user = UserHelper.getSavedUser();
        if (user == null) {
            startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        } else {
            startActivity(CompanyEntranceActivity.getLaunchIntent(getActivity()));
        }
    }

    /**
     * Adds five items whose indexes 0 to 4 are the positions switched on in onSortItemClicked,
     * onLoading and onRefreshing. Reordering them changes which sort code each tap sends.
     */
    private void initSortItemBar() {
        itemBar.addItem(itemBar.newItemSpec(getString(R.string.sort_general), false), true);
        itemBar.addItem(itemBar.newItemSpec(getString(R.string.sort_sales)));
        itemBar.addItem(itemBar.newItemSpec(getString(R.string.sort_evaluation)));
        itemBar.addItem(itemBar.newItemSpec(getString(R.string.sort_price)));
        itemBar.addItem(itemBar.newItemSpec(getString(R.string.filter), R.mipmap.filter));
        itemBar.setOnSortItemClickedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears any refresh indicator once the view exists; onLoadingCompleted goes through
        // hideLoading.
        this.onLoadingCompleted();
    }

    @Override
    protected ProjectAppointmentPresenter createPresenter() {
        return new ProjectAppointmentPresenter();
    }

    @Override
    public void renderProjects(boolean isEnd, List<Project> projects) {
        content.renderProjectData(isEnd, projects);
    }

    @Override
    public void renderProjectTypes(List<ProjectType> types) {
        this.types = types;
        showFilterWindow();
    }

    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void renderTestDialog(ProjuctTestBean projuctTestBean) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity()).content("系统检测到您已有" +projuctTestBean.type+"的时间没有进行评估，是否前往评估？")
                .positiveText(R.string.action_yes).negativeText(R.string.action_no).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        renderTestHintDialog();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        toProjectAppointmentInfo();
                    }
                }).build();
        materialDialog.show();
    }

    /**
     * Checks the saved user again before offering two actions for the stored project: uploading a
     * report, or booking it as a recovery test.
     */
    private void renderTestHintDialog() {
        User user = UserHelper.getSavedUser();
        if (user == null) {
            startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        } else {
            new MaterialDialog.Builder(getActivity()).content(R.string.pd_test_hint).positiveText(R.string.action_upload)
                    .negativeText(R.string.action_test).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    startActivity(UploadReportActivity.getLaunchIntent(getActivity(), type, project, "", "", "-1"));
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    startActivity(AppointmentInfoActivity.getLaunchIntent(getActivity(), project, AppointmentInfoActivity.ProjectType.RECOVERY_TEST, "-1", ""));
                }
            }).build().show();
        }
    }

    @Override
    public void toProjectAppointmentInfo() {
        startActivity(AppointmentInfoActivity.getLaunchIntent(getActivity(), project, AppointmentInfoActivity.ProjectType.RECOVERY, "-1", ""));
    }

    @Override
    public void onAllPageLoaded() {
        content.getPrtLayout().disableLoading();
    }

    @Override
    public void onLoadingCompleted() {
        this.hideLoading();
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
        switch (currentPosition) {
            case 0:
                presenter.start("", "", null, null, "1", false, type);
                break;
            case 1:
                // Any status other than the two directions sends no request.
                switch (currentStatus) {
                    case SELECTED_LOW_TO_HIGH:
                        presenter.start("", "", null, null, "2", false, type);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        presenter.start("", "", null, null, "3", false, type);
                        break;
                }
                break;
            case 2:
                switch (currentStatus) {
                    case SELECTED_LOW_TO_HIGH:
                        presenter.start("", "", null, null, "4", false, type);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        presenter.start("", "", null, null, "5", false, type);
                        break;
                }
                break;
            case 3:
                switch (currentStatus) {
                    case SELECTED_LOW_TO_HIGH:
                        presenter.start("", "", null, null, "6", false, type);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        presenter.start("", "", null, null, "7", false, type);
                        break;
                }
                break;
            case 4:
                // With no accepted filter there is nothing to repeat.
                if (currentFilter == null) {
                    return;
                }
                // Prices of 0 or less and a missing type or project become empty strings, and the
                // sort code is empty under a filter. For example, low 0 and high 300 send "" and
                // "300".
                presenter.start(
                        currentFilter.lowPrice > 0 ? "" + currentFilter.lowPrice : "",
                        currentFilter.highPrice > 0 ? "" + currentFilter.highPrice : "",
                        currentFilter.projectType == null ? "" : "" + currentFilter.projectType.id,
                        currentFilter.project == null ? "" : "" + currentFilter.project.projectName, "", false, type);
                break;
        }
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        if (frame.isAutoRefresh()) {
            return;
        }
        // Re-enables load-more, which onAllPageLoaded may have turned off for the old query.
        content.getPrtLayout().enableLoading();
        // Uses the same position and direction mapping as onLoading, but passes true.
        switch (currentPosition) {
            case 0:
                presenter.start("", "", null, null, "1", true, type);
                break;
            case 1:
                switch (currentStatus) {
                    case SELECTED_LOW_TO_HIGH:
                        presenter.start("", "", null, null, "2", true, type);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        presenter.start("", "", null, null, "3", true, type);
                        break;
                }
                break;
            case 2:
                switch (currentStatus) {
                    case SELECTED_LOW_TO_HIGH:
                        presenter.start("", "", null, null, "4", true, type);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        presenter.start("", "", null, null, "5", true, type);
                        break;
                }
                break;
            case 3:
                switch (currentStatus) {
                    case SELECTED_LOW_TO_HIGH:
                        presenter.start("", "", null, null, "6", true, type);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        presenter.start("", "", null, null, "7", true, type);
                        break;
                }
                break;
            case 4:
                if (currentFilter == null) {
                    return;
                }
                presenter.start(
                        currentFilter.lowPrice > 0 ? "" + currentFilter.lowPrice : "",
                        currentFilter.highPrice > 0 ? "" + currentFilter.highPrice : "",
                        currentFilter.projectType == null ? "" : "" + currentFilter.projectType.id,
                        currentFilter.project == null ? "" : "" + currentFilter.project.projectName, "", true, type);
                break;
        }
    }

    @Override
    public void onSortItemClicked(int position, SortItemBar.ItemStatus status) {
        if (position != 4) {
            currentPosition = position;
        }
        currentStatus = status;
        // Every tap reloads from scratch with true; the sort codes match the mapping in onLoading.
        switch (position) {
            case 0:
                presenter.start("", "", null, null, "1", true, type);
                break;
            case 1:
                switch (status) {
                    case SELECTED_LOW_TO_HIGH:
                        presenter.start("", "", null, null, "2", true, type);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        presenter.start("", "", null, null, "3", true, type);
                        break;
                }
                break;
            case 2:
                switch (status) {
                    case SELECTED_LOW_TO_HIGH:
                        presenter.start("", "", null, null, "4", true, type);
                        break;
                    case SELECTED_HIGH_TO_LOW:
                        presenter.start("", "", null, null, "5", true, type);
                        break;
                }
                break;
            case 3:
                switch (status) {
                    // The cases are listed in the opposite order, but the mapping is the same:
                    // high-to-low sends "7" and low-to-high sends "6".
                    case SELECTED_HIGH_TO_LOW:
                        presenter.start("", "", null, null, "7", true, type);
                        break;
                    case SELECTED_LOW_TO_HIGH:
                        presenter.start("", "", null, null, "6", true, type);
                        break;
                }
                break;
            case 4:
                if (types == null) {
                    // project types are loaded first; the filter window opens once they arrive
                    presenter.getProjectTypes(getType());
                } else {
                    showFilterWindow();
                }
                break;
        }
    }

    /**
     * Returns "" for any category outside 0 to 2. The local variable shadows the field, so the
     * switch reads this.type.
     */
    public String getType(){
        String type = "";
        switch (this.type){
            case 0:
                type = "recovery" ;
                break;
            case 1:
                type = "masseur" ;
                break;
            case 2:
                type = "spa" ;
                break;
        }

        return type;
    }

    private void showFilterWindow() {
        // The window is built once with the types known at that moment; later calls reuse it and
        // only show it again.
        if (window == null) {
            window = new FilterPopupWindow(getContext(), types);
            window.hintSexTime();
            window.setOnFilterListener(this);
        }
        window.showAsDropDown(itemBar);
    }

    @Override
    public void onContentItemClicked(AdapterView<?> adapter, View view, int position, ContentListView.Type type) {
        // The adapter item at the tapped position must be a Project, or the cast fails.
        Project p = (Project) adapter.getAdapter().getItem(position);
        // Passes the project id, the category and getProjectType, with -1 and "" for the remaining
        // arguments.
        startActivity(ProjectDetailActivity.getLaunchIntent(getActivity(), p.id, this.type, getProjectType(),-1,""));
    }

    public int getProjectType(){
        // Gives 1 for category 0 and 0 for any other category.
        return type == 0 ? 1:0;
    }

    @Override
    public void onFilter(FilterPopupWindow.FilterEntity filter) {
        if (!checkFilter(filter)) {
            return;
        }
        window.dismiss();
        currentPosition = 4;
        currentFilter = filter;

        presenter.start(currentFilter.lowPrice > 0 ? "" + currentFilter.lowPrice : "",
                currentFilter.highPrice > 0 ? "" + currentFilter.highPrice : "",
                currentFilter.projectType == null ? "" : "" + currentFilter.projectType.id,
                currentFilter.project == null ? "" : "" + currentFilter.project.projectName, "", true, type);
    }

    public boolean checkFilter(FilterPopupWindow.FilterEntity filter) {
        // Rejects a range only when a price is given and high is not above low. Low 100 with high
        // 100 fails, and so does low 100 with high 0. Low 0 with high 300 passes, and both at 0
        // passes as no range.
        if ((filter.lowPrice > 0 || filter.highPrice > 0) && filter.highPrice - filter.lowPrice <= 0) {
            ToastMgr.show("价格区间填写错误 ，请重新输入");
            return false;
        }
        return true;
    }

    @Override
    public void onclickRightBtn(Project item) {
        if (item != null){
            this.project = item;
            User savedUser = UserHelper.getSavedUser();
            if (savedUser != null)
                presenter.checkIfTested();
            else
                startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        }
    }
}
