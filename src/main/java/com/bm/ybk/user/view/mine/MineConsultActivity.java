/*
 * Shows the user's consultations as a single-page list with pull to refresh. init attaches the
 * adapter and requests data with the saved user's token. getDataSuccess replaces the rows of
 * listData in place and notifies the adapter. Load-more is switched off the first time it fires,
 * and only a manual pull sends the request again.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.MineConsultAdapter;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.MineConsultBean;
import com.bm.ybk.user.presenter.MineConsultPresenter;
import com.bm.ybk.user.view.interfaces.MineConsultView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的咨询
 */
public class MineConsultActivity extends BaseActivity<MineConsultView, MineConsultPresenter>
        implements MineConsultView, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr_consult)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrConsult;

    /**
     * Shared with the adapter. It is cleared and refilled in place and never reassigned.
     */
    private List<MineConsultBean.ConsultBean> listData = new ArrayList<>();
    private MineConsultAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, MineConsultActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_consult;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("我的咨询");
        adapter = new MineConsultAdapter(this, listData);
        ptrConsult.getPtrView().setAdapter(adapter);
        ptrConsult.setRefreshLoadCallback(this);
        // Requires a logged-in user, because the token is read straight from the saved user.
        presenter.commitData(UserHelper.getSavedUser().token);
    }

    @Override
    protected MineConsultPresenter createPresenter() {
        return new MineConsultPresenter();
    }

    @Override
    public void getDataSuccess(List<MineConsultBean.ConsultBean> data) {
        // Clearing before adding means each response replaces the list instead of appending a
        // duplicate page.
        listData.clear();
        listData.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadingCompleted() {
        ptrConsult.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptrConsult.disableLoading();
    }

    @Override
    public void showLoading() {
        ptrConsult.setRefreshing();
    }

    /**
     * Hiding the loading state and finishing a refresh both end in ptrConsult.complete().
     */
    @Override
    public void hideLoading() {
        onLoadingCompleted();
    }

    /**
     * commitData 只取第一页
     */
    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Turns load-more off at its first attempt, so the list never asks for a second page.
        onAllPageLoaded();
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Auto refreshes are skipped, so only a user's pull sends a new request; init has already
        // sent the first one.
        if (!frame.isAutoRefresh()) {
            presenter.commitData(UserHelper.getSavedUser().token);
        }
    }
}
