/*
 * Lists technicians free at a chosen date, time slot and project, with pull-to-refresh and
 * auto-load-more, and hands the tapped technician back over RxBus. Every fetch re-reads the year,
 * date, time, type and project id extras and passes them to the presenter. The last argument is
 * true for a fresh first page (the start and a manual pull) and false for the next page. The
 * presenter answers through renderTechnicians, the loading callbacks, and tokenError, which logs
 * the user out and opens the login screen.
 */
package com.bm.ybk.user.view.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ProjectType;
import com.bm.ybk.user.model.bean.Technician;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.TechnicianAppointmentPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.TechnicianAppointmentView;
import com.bm.ybk.user.widget.ContentListView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.common.AppManager;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class ChooseTechnicianActivity extends BaseActivity<TechnicianAppointmentView, TechnicianAppointmentPresenter> implements TechnicianAppointmentView,
        PtrAutoLoadMoreLayout.RefreshLoadCallback, ContentListView.OnContentItemClickedListener {

    /**
     * The times argument is stored under "time" and projuctId under "projectId"; these keys are
     * what init, onLoading, onRefreshing and the item click read back.
     */
    public static Intent getLaunchIntent(Context context, String year, String date, String times, String type, String projuctId) {

        Intent intent = new Intent(context, ChooseTechnicianActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("date", date);
        intent.putExtra("time", times);
        intent.putExtra("type", type);
        intent.putExtra("projectId", projuctId);
        return intent;
    }

    @Bind(R.id.nav)
    NavBar nav;

    @Bind(R.id.content)
    ContentListView content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.apt_choose_technician);
        content.setShowChooseBox(true);
        content.setOnContentItemClickedListener(this);
        content.getPrtLayout().setRefreshLoadCallback(this);

        // The first request asks for page one; later pages come through onLoading.
        presenter.getServerT(getIntent().getStringExtra("year"), getIntent().getStringExtra("date"), getIntent().getStringExtra("time"), getIntent().getStringExtra("projectId"), getTechniciantType(), true);


    }

    /**
     * Returns "recovery" or "assess" unchanged and an empty string for any other value, so a type
     * such as "physiotherapy" from ChooseTimeActivity is sent as "". The "type" extra must be set,
     * because a switch on a null String throws NullPointerException.
     */
    public String getTechniciantType() {
        String type = "";


        switch (getIntent().getStringExtra("type")) {
            case "recovery": //舒展
                type = "recovery";
                break;
            case "assess": //评估
                type = "assess";
                break;


        }

        return type;
    }


    @Override
    protected TechnicianAppointmentPresenter createPresenter() {
        return new TechnicianAppointmentPresenter();
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        // Stops auto-loading once the presenter has no more pages; a manual pull in onRefreshing
        // turns it back on.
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
        // Next page: same query extras, with false so results are appended rather than replacing
        // the list.
        presenter.getServerT(getIntent().getStringExtra("year"), getIntent().getStringExtra("date"), getIntent().getStringExtra("time"), getIntent().getStringExtra("projectId"), getTechniciantType(), false);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Automatic refreshes are ignored, so only a user pull re-enables paging and asks again
        // for page one.
        if (!frame.isAutoRefresh()) {
            content.getPrtLayout().enableLoading();
            presenter.getServerT(getIntent().getStringExtra("year"), getIntent().getStringExtra("date"), getIntent().getStringExtra("time"), getIntent().getStringExtra("projectId"), getTechniciantType(), true);

        }
    }

    @Override
    public void renderTechnicians(boolean pullToRefresh, List<Technician> technicians) {
        content.renderTechnicianData(pullToRefresh, technicians);
    }

    /**
     * Project types are not shown on this screen; the body is empty.
     */
    @Override
    public void renderProjectTypes(List<ProjectType> projectTypes) {

    }

    @Override
    public void tokenError() {
        // Clears the login state and stored user before opening login, then closes this screen.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(ChooseTechnicianActivity.this));
        finish();
    }

    @Override
    public void onContentItemClicked(AdapterView<?> parent, View itemView, int position, ContentListView.Type type) {

        // The adapter holds Technician items, so the clicked row is cast directly.
        Technician technician = (Technician) parent.getAdapter().getItem(position);
        // Writes the full slot into the technician as "<year>-<MM-dd> <HH:mm>", the same layout
        // ChooseTimeActivity returns as its own result.
        technician.date = getIntent().getStringExtra("year") + "-" + getIntent().getStringExtra("date") + " " + getIntent().getStringExtra("time");

        // Subscribers registered for the "EVENT_CHOOSE_TECHNICIAN" tag receive the technician
        // together with its date.
        RxBus.getDefault().send(technician, "EVENT_CHOOSE_TECHNICIAN");
        // Closes the open ChooseTimeActivity found through AppManager as well as this screen, so
        // both pickers leave the back stack together.
        AppManager.getAppManager().getActivity(ChooseTimeActivity.class).finish();
        finish();


    }
}
