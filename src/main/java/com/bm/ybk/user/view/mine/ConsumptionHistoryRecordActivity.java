/*
 * Shows the user's consumption records in a list that reloads on pull-to-refresh and loads more
 * pages at the bottom. init registers the activity as the list's refresh and load callback, then
 * asks the presenter for the first page. The presenter answers through the view methods, which
 * render rows, stop the spinner, or switch off further loading once the last page is in. A token
 * error logs the user out and sends them to the login screen.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ConsumptionBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.ConsumptionRecordViewPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.ConsumptionRecordView;
import com.bm.ybk.user.widget.ConsumptionRecordListView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

/**
 * 消费记录
 */
public class ConsumptionHistoryRecordActivity extends BaseActivity<ConsumptionRecordView, ConsumptionRecordViewPresenter>
        implements ConsumptionRecordView, PtrAutoLoadMoreLayout.RefreshLoadCallback {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.list_content)
    ConsumptionRecordListView listContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumption_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.user_money_look_detail);
        listContent.getPrtLayout().setRefreshLoadCallback(this);
        // Passes true, the same flag a user pull-to-refresh sends; load-more sends false.
        presenter.requestUserConsumptionRecordListData(true);
    }

    @Override
    protected ConsumptionRecordViewPresenter createPresenter() {
        return new ConsumptionRecordViewPresenter();
    }


    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        // Stops further bottom loads; onRefreshing turns loading back on before it reloads.
        listContent.getPrtLayout().disableLoading();
    }

    @Override
    public void showLoading() {
        listContent.getPrtLayout().setRefreshing();
    }

    @Override
    public void hideLoading() {
        listContent.getPrtLayout().complete();
    }

    @Override
    public void renderConsumptionRecordList(boolean reload, List<ConsumptionBean> listData) {
        listContent.renderProjectData(reload, listData);
    }

    @Override
    public void tokenError() {
        // Clears the logged-in state and the stored user before opening login, and finish drops
        // this screen so Back does not return to a list that needs a valid token.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        presenter.requestUserConsumptionRecordListData(false);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Only a refresh the user starts by pulling reloads here; an automatic refresh sends no
        // request.
        if (!frame.isAutoRefresh()) {
            // Turns loading back on in case onAllPageLoaded switched it off, so the reloaded list
            // can page again.
            listContent.getPrtLayout().enableLoading();
            presenter.requestUserConsumptionRecordListData(true);
        }
    }
    public static Intent getLaunchIntent(Context context){
        return new Intent(context, ConsumptionHistoryRecordActivity.class);
    }
}
