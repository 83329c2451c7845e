/*
 * Shows a shop's bookable service projects and sends each row tap or booking button to the right
 * screen. init reads the "type" and "id" arguments, builds the adapter, requests the projects from
 * the presenter and attaches the listeners. The ServerProjectView callbacks renderProjectData and
 * renderTestDialog then show the results. The booking button stores the chosen item in project,
 * which the dialogs and appointment launches read later, so those paths depend on
 * storeProjuctBtnListener running first. A scroll listener posts whether the list is at its top as
 * a DragBean on the RxBus "EVENT_DRAG" tag and mirrors that value in the static enbleDrag flag.
 */
package com.bm.ybk.user.view.rehabilitation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.StoreProjectAdapter;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.DragBean;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.model.bean.ProjuctTestBean;
import com.bm.ybk.user.presenter.ServerProjectPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.appointment.AppointInfoOutActivity;
import com.bm.ybk.user.view.appointment.UploadReportActivity;
import com.bm.ybk.user.view.interfaces.ServerProjectView;
import com.bm.ybk.user.view.recovery.ProjectDetailActivity;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.rxbus.RxBus;

import java.util.List;

public class ServerProjectFragment extends BaseFragment<ServerProjectView, ServerProjectPresenter> implements ServerProjectView, AdapterView.OnItemClickListener, StoreProjectAdapter.StoreProjuctBtnListener {
    public ServerProjectFragment() {
    }

    @Bind(R.id.list_content)
    ListView listView;
    @Bind(R.id.rl_top_title)
    RelativeLayout rlTopTitle;

    private StoreProjectAdapter adapter;
    private int type;
    private String shopId;
    private Project project;
    /**
     * Static, so all instances share one flag. It is written on every scroll callback and read
     * through getDrag.
     */
    public static boolean enbleDrag;
    public DragListener dragListener;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_server_project;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout's title bar is hidden in this fragment.
        rlTopTitle.setVisibility(View.GONE);
        // getArguments() must be non-null here. A missing "type" reads as 0 through Bundle.getInt,
        // so it behaves like the "recovery" type.
        type = getArguments().getInt("type");
        shopId = getArguments().getString("id");
        adapter = new StoreProjectAdapter(getActivity(), type, shopId);
        listView.setAdapter(adapter);
        // Booking buttons in the rows call back into storeProjuctBtnListener.
        adapter.setServerProjuctBtnListener(this);
        presenter.getOutleProjucts(serverProjuctType(), shopId);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Dragging is allowed only while the list is scrolled to its top
                DragBean bean = new DragBean();
                // With no children (an empty list, or before the first layout) dragging stays
                // allowed.
                if (listView != null && listView.getChildCount() > 0) {
                    // A negative top means the first attached child is partly scrolled off above
                    // the list.
                    int top = listView.getChildAt(0).getTop();
                    if (top < 0) {
                        bean.drag = false;
                        // The event is posted on every onScroll callback, including repeats of the
                        // same value.
                        RxBus.getDefault().send(bean, "EVENT_DRAG");
                        enbleDrag = false;
                    } else {
                        enbleDrag = true;
                        bean.drag = true;
                        RxBus.getDefault().send(bean, "EVENT_DRAG");
                    }
                } else {
                    enbleDrag = true;
                    bean.drag = true;
                    RxBus.getDefault().send(bean, "EVENT_DRAG");
                }
            }
        });
    }

    /**
     * Maps the numeric type to the request string: 0 gives "recovery", 1 gives "masseur", and any
     * other value, such as 2, gives an empty string. The local variable shadows the field, so the
     * field is read as this.type.
     */
    public String serverProjuctType() {
        String type = "";
        if (this.type == 0) {
            type = "recovery";
        } else if (this.type == 1) {
            type = "masseur";
        }
        return type;
    }

    /**
     * Returns the shared static flag, so it reflects the most recent scroll of any instance.
     */
    public boolean getDrag() {
        return enbleDrag;
    }

    @Override
    protected ServerProjectPresenter createPresenter() {
        return new ServerProjectPresenter();
    }

    @Override
    public void renderProjectData(boolean end, List<Project> projectList) {
        adapter.replaceAll(projectList);
    }

    @Override
    public void renderTestDialog(ProjuctTestBean dto) {
        // dto.type is inserted into the prompt text. Yes opens the second hint dialog, and No goes
        // straight to the project appointment screen.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).content("系统检测到您已有" + dto.type + "的时间没有进行评估，是否前往评估？").positiveText(R.string.action_yes).negativeText(R.string.action_no).onPositive(new MaterialDialog.SingleButtonCallback() {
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
        dialog.show();
    }

    private void renderTestHintDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.pd_test_hint)
                .positiveText(R.string.action_upload)
                .negativeText(R.string.action_test)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Passes the raw fragment type (0, 1 or 2) and "-1", unlike the
                        // appointment launches, which pass the getType() code.
                        startActivity(UploadReportActivity.getLaunchIntent(getActivity(), type, project, "", shopId, "-1"));
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Opens the appointment screen in "test" mode for the project stored by
                        // the last booking button.
                        startActivity(AppointInfoOutActivity.getLaunchIntent(getActivity(), getType(), "test", project, project.projectId,shopId,""));
                    }
                })
                .build();
        dialog.show();
    }

    @Override
    public void toProjectAppointmentInfo() {
        // Dereferences project, so it needs storeProjuctBtnListener to have stored an item first.
        startActivity(AppointInfoOutActivity.getLaunchIntent(getActivity(), getType(), "projuct", project, project.projectId,shopId,""));
    }

    /**
     * Converts the fragment type into the code the appointment screens take: 0 becomes 3, 1
     * becomes 4, 2 becomes 5, and anything else becomes -1.
     */
    public int getType() {
        int tp = -1;
        switch (type) {
            case 0:
                tp = 3;
                break;
            case 1:
                tp = 4;
                break;
            case 2:
                tp = 5;
                break;
        }
        return tp;
    }

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onAllPageLoaded() {

    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Type 0 passes 3 and every other type passes 4. Type 2 therefore sends 4 here, whereas
        // getType() would give 5.
        if (type == 0) {
            startActivity(ProjectDetailActivity.getLaunchIntent(getActivity(),((Project) parent.getAdapter().getItem(position)).id, 3,
                    getProjuctType(((Project) parent.getAdapter().getItem(position)).projectType, ((Project) parent.getAdapter().getItem(position)).canAssess), -1,shopId));
        } else {
            startActivity(ProjectDetailActivity.getLaunchIntent(getActivity(),((Project) parent.getAdapter().getItem(position)).id, 4,
                    getProjuctType(((Project) parent.getAdapter().getItem(position)).projectType, ((Project) parent.getAdapter().getItem(position)).canAssess), -1,shopId));
        }

    }

    /**
     * Returns 1 only for a "recovery" project whose canAssess is "1". For example, ("recovery",
     * "0") and ("spa", "1") both give 0. A null type throws.
     */
    public int getProjuctType(String type, String canAssess) {
        int getType = 0;
        if (type.equals("recovery") && canAssess.equals("1")) {
            getType = 1;
        }
        return getType;
    }

    @Override
    public void storeProjuctBtnListener(Project item) {
        // Stored before branching so the dialog callbacks and toProjectAppointmentInfo act on this
        // item.
        project = item;
        // A String switch throws on a null projectType. Any type other than the three cases only
        // stores the item.
        switch (item.projectType) {
            case "recovery":
                // Without a saved user, each case opens the login screen instead. Only recovery
                // goes through presenter.checkIfTested, while masseur and spa open the appointment
                // screen directly with an empty mode.
                if (UserHelper.getSavedUser() == null) {
                    getContext().startActivity(LoginActivity.getLaunchedIntent(getContext()));
                } else {
                    presenter.checkIfTested();
                }
                break;
            case "masseur":
                if (UserHelper.getSavedUser() == null) {
                    getContext().startActivity(LoginActivity.getLaunchedIntent(getContext()));
                } else {
                    startActivity(AppointInfoOutActivity.getLaunchIntent(getActivity(), getType(), "", project, project.projectId,shopId,""));
                }
                break;
            case "spa":
                if (UserHelper.getSavedUser() == null) {
                    getContext().startActivity(LoginActivity.getLaunchedIntent(getContext()));
                } else {
                    startActivity(AppointInfoOutActivity.getLaunchIntent(getActivity(), getType(), "", project, project.projectId,shopId,""));
                }
                break;
        }
    }

    public interface DragListener {
        void enableDrag(boolean enable);
    }
}
