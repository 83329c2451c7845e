/*
 * Shows a list of service projects, loaded by the presenter from the "id" and "projuctType"
 * fragment arguments. It routes clicks to project detail, login, report upload or appointment
 * screens. init builds the adapter over serverListData before requesting data, and
 * renderServerProjuct refills that same list in place. A button click first turns the clicked row
 * into the shared project field through getProjectBean. renderTestHintDialog and
 * toProjectAppointmentInfo read that field later, so they depend on a button click having happened
 * first. ServerDetailView callbacks that this list does not use are left empty.
 */
package com.bm.ybk.user.view.recovery;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.ServerProjuctAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.DoctorProjectBean;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.model.bean.ServerDetailBean;
import com.bm.ybk.user.model.bean.SubmitOrderBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.bean.UserCommentBean;
import com.bm.ybk.user.presenter.ServerDetailpresenter;
import com.bm.ybk.user.util.ValidationUtil;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.AppointmentInfoActivity;
import com.bm.ybk.user.view.appointment.UploadReportActivity;
import com.bm.ybk.user.view.interfaces.ServerDetailView;
import com.bm.ybk.user.widget.CustomListView;
import com.corelibs.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ServerProjuctFragment extends BaseFragment<ServerDetailView, ServerDetailpresenter> implements ServerDetailView, ServerProjuctAdapter.ServerProjuctBtnListener, AdapterView.OnItemClickListener {
    /**
     * initListView dereferences this in init, so the view must already be bound by then.
     */
    @Bind(R.id.lv_content)
    CustomListView listContent;

    private ServerProjuctAdapter adapter;
    /**
     * The adapter holds this exact list instance. Change its contents in place and never reassign
     * the field, or the adapter will keep showing the old list.
     */
    private List<DoctorProjectBean> serverListData = new ArrayList<>();
    /**
     * The "id" argument. It is passed to launch intents as a string, e.g. 7 becomes "7".
     */
    private int id;
    private String projuctType;
    /**
     * The last row built by getProjectBean. It is null until a list button is clicked, and each
     * new click replaces it.
     */
    private Project project;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_server_projuct;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getArguments() must be non-null. A missing "id" key yields 0 and a missing "projuctType"
        // yields null, per Bundle's getters.
        id = getArguments().getInt("id");
        projuctType = getArguments().getString("projuctType");
        // The adapter must exist before the request, because renderServerProjuct calls
        // notifyDataSetChanged on it.
        initListView();
        presenter.requestServerProjuctListData(id, projuctType);
    }

    @Override
    protected ServerDetailpresenter createPresenter() {
        return new ServerDetailpresenter();
    }

    /**
     * The detail, comment, order and information-collection callbacks have nothing to render in
     * this list, so they are empty.
     */
    @Override
    public void renderServerDetail(ServerDetailBean serverDetailBean) {
    }

    @Override
    public void renderTestDialog(ProjuctTestBean projuctTestBean) {
        // The message inserts projuctTestBean.type as the time since the last assessment. Yes
        // opens the upload-or-test choice in renderTestHintDialog; No books the stored project
        // directly.
        new MaterialDialog.Builder(getActivity()).content("系统检测到您已有" + projuctTestBean.type + "的时间没有进行评估，是否前往评估？")
                .positiveText(R.string.action_yes)
                .negativeText(R.string.action_no).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                renderTestHintDialog();
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                toProjectAppointmentInfo();
            }
        }).build().show();
    }

    public void initListView() {
        adapter = new ServerProjuctAdapter(getActivity(), serverListData);
        listContent.setAdapter(adapter);
        listContent.setOnItemClickListener(this);
        adapter.setServerProjuctBtnListener(this);
    }

    @Override
    public void renderServerProjuct(List<DoctorProjectBean> listData) {
        // Clearing before addAll replaces the rows rather than appending. An empty listData leaves
        // the list empty, and a null one throws in addAll.
        serverListData.clear();
        serverListData.addAll(listData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void renderUserComment(List<UserCommentBean> listData, int counts,String goods) {
    }

    /**
     * On a token error this marks the session logged out, removes the stored User and opens login.
     * It then finishes the host activity so Back does not return to this screen.
     */
    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        this.startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        this.getActivity().finish();
    }

    @Override
    public void orderSuccess(SubmitOrderBean submitOrderBean) {
    }

    @Override
    public void renderInfomationCollection(String type) {
    }

    @Override
    public void renderInfomationCollectionResult(String type) {
    }

    @Override
    public void toProjectAppointmentInfo() {
        startActivity(AppointmentInfoActivity.getLaunchIntent(getActivity(), project, AppointmentInfoActivity.ProjectType.RECOVERY, id + "", ""));
    }

    @Override
    public void ServerProjuctBtnOnclik(View view, final int position) {
        // Called first for its side effect of setting project. The dialog callbacks and
        // toProjectAppointmentInfo read that field.
        getProjectBean(serverListData.get(position));
        switch (view.getId()) {
            // A logged-in user chooses between uploading a report and booking an assessment;
            // without a saved user this opens login. Both callbacks re-read the row at position
            // when the dialog button is pressed.
            case R.id.tv_come_comment:
                if (UserHelper.getSavedUser() != null) {
                    new MaterialDialog.Builder(getActivity()).content(R.string.pd_test_hint).
                            positiveText(R.string.action_upload).
                            negativeText(R.string.action_test).
                            onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startActivity(UploadReportActivity.getLaunchIntent(getActivity(), getProType(project), getProjectBean(serverListData.get(position)), "", "", id + ""));
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            startActivity(AppointmentInfoActivity.getLaunchIntent(getActivity(), getProjectBean(serverListData.get(position)), AppointmentInfoActivity.ProjectType.RECOVERY_TEST, id + "", ""));
                        }
                    }).build().show();
                } else {
                    startActivity(LoginActivity.getLaunchedIntent(getActivity()));
                }
                break;
            case R.id.tv_come_rehabilitation:
                // A "recovery" row needs a logged-in user and goes through checkIfTested.
                // "masseur" and "spa" rows book directly without a login check. Any other type
                // does nothing, and a null projectType throws NullPointerException, as any string
                // switch does.
                switch (serverListData.get(position).projectType) {
                    case "recovery":
                        if (UserHelper.getSavedUser() != null) {
                            presenter.checkIfTested();//检测评估
                        } else {
                            startActivity(LoginActivity.getLaunchedIntent(getActivity()));
                        }
                        break;
                    case "masseur":
                        getContext().startActivity(AppointmentInfoActivity.getLaunchIntent(getContext(), project, AppointmentInfoActivity.ProjectType.MESSAGE, id + "", ""));//直接调用预约
                        break;
                    case "spa":
                        getContext().startActivity(AppointmentInfoActivity.getLaunchIntent(getContext(), project, AppointmentInfoActivity.ProjectType.PHYSIOTHERAPY, id + "", ""));//直接调用预约
                        break;
                }
                break;
        }
    }

    /**
     * Maps "recovery" to 0, "masseur" to 1 and "spa" to 2; anything else gives -1. A null
     * projectType throws. getProjuctType uses the same mapping for DoctorProjectBean.
     */
    public int getProType(Project doctorProjectBean) {
        int type = 0;
        switch (doctorProjectBean.projectType) {
            case "recovery":
                type = 0;
                break;
            case "masseur":
                type = 1;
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

    /**
     * Besides returning a new Project, this stores it in the project field, so every call replaces
     * the shared value. recoveryPrice is turned into a string by concatenation; the other fields
     * are assigned as they are.
     */
    public Project getProjectBean(DoctorProjectBean doctorProjectBean) {
        project = new Project();
        project.projectName = doctorProjectBean.projectName;
        project.assessPrice = doctorProjectBean.assessPrice;
        project.assessUnits = doctorProjectBean.assessUnits;
        project.recoveryPrice = doctorProjectBean.recoveryPrice + "";
        project.recoveryUnits = doctorProjectBean.recoveryUnits;
        project.picture = doctorProjectBean.picture;
        project.assessStandard = doctorProjectBean.assessStandard;
        project.recoveryStandard = doctorProjectBean.recoveryStandard;
        project.id = doctorProjectBean.id;
        project.projectType = doctorProjectBean.projectType;
        return project;
    }

    /**
     * Offers the same two choices as the tv_come_comment dialog, but uses the stored project
     * instead of re-reading a row.
     */
    private void renderTestHintDialog() {
        new MaterialDialog.Builder(getActivity()).content(R.string.pd_test_hint).
                positiveText(R.string.action_upload).
                negativeText(R.string.action_test).
                onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(UploadReportActivity.getLaunchIntent(getActivity(), getProType(project), project, "", "", id + ""));
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                startActivity(AppointmentInfoActivity.getLaunchIntent(getActivity(), project, AppointmentInfoActivity.ProjectType.RECOVERY_TEST, id + "", ""));
            }
        }).build().show();
    }


    /**
     * The id parameter hides the field, so the doctor id is read again from the arguments. The
     * project id, type code and capability code come from the clicked adapter item.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(ProjectDetailActivity.getLaunchIntent(getActivity(), ((DoctorProjectBean) parent.getAdapter().getItem(position)).id, getProjuctType((DoctorProjectBean) parent.getAdapter().getItem(position)),
                getType((DoctorProjectBean) parent.getAdapter().getItem(position)), this.getArguments().getInt("id"), ""));
    }

    /**
     * canAssess "1" with canRecovery "1" gives 1, "1" with "0" gives 2, and "0" with "1" gives 0.
     * Any other pair, including "0"/"0" or a value that fails validateStringNotNull, keeps the
     * default 0.
     */
    public int getType(DoctorProjectBean doctorProjectBean) {
        int type = 0;
        if (ValidationUtil.validateStringNotNull(doctorProjectBean.canAssess) && ValidationUtil.validateStringNotNull(doctorProjectBean.canRecovery)) {
            if (doctorProjectBean.canAssess.equals("1") && doctorProjectBean.canRecovery.equals("1")) {
                type = 1;
            } else if (doctorProjectBean.canAssess.equals("1") && doctorProjectBean.canRecovery.equals("0")) {
                type = 2;
            } else if (doctorProjectBean.canAssess.equals("0") && doctorProjectBean.canRecovery.equals("1")) {
                type = 0;
            }
        }
        return type;
    }

    public int getProjuctType(DoctorProjectBean doctorProjectBean) {
        int type = 0;
        switch (doctorProjectBean.projectType) {
            case "recovery":
                type = 0;
                break;
            case "masseur":
                type = 1;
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

    /**
     * Only one page of projects is loaded here, so the paging callbacks are empty.
     */
    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onAllPageLoaded() {

    }
}
