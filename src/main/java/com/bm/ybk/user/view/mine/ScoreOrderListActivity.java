/*
 * Shows the user's score orders in a pull-to-refresh list that also loads more pages on scroll.
 * init registers this activity for refresh, load-more and item-click callbacks, asks the presenter
 * for the first page, and turns load-more on. A user pull reloads from the start and re-enables
 * load-more. Reaching the end requests the next page. The presenter answers through renderData,
 * and through onAllPageLoaded to stop further loading. Tapping a row opens the details screen with
 * that row's bean.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ScoreOrderBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.ScoreOrderPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.ScoreOrderView;
import com.bm.ybk.user.widget.NavBar;
import com.bm.ybk.user.widget.ScoreOrderListView;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class ScoreOrderListActivity extends BaseActivity<ScoreOrderView, ScoreOrderPresenter> implements PtrAutoLoadMoreLayout.RefreshLoadCallback, ScoreOrderView, AdapterView.OnItemClickListener {

    @Bind(R.id.nav_bar)
    NavBar navBar;
    @Bind(R.id.lv_content)
    ScoreOrderListView lvContent;
    @Bind(R.id.tv_notice)
    TextView tvNotice;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ScoreOrderListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_order_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        navBar.setTitle("我的订单");
        addListener();
        // true is the same flag a user pull passes; onLoading passes false to ask for more.
        presenter.requestListData(true);
        lvContent.getPtrLayout().enableLoading();
    }

    private void addListener() {
        lvContent.getPtrLayout().setRefreshLoadCallback(this);
        lvContent.getPtrLayout().getPtrView().setOnItemClickListener(this);
    }

    @Override
    protected ScoreOrderPresenter createPresenter() {
        return new ScoreOrderPresenter();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Called by the ptr layout when the list reaches its end while loading is enabled.
        presenter.requestListData(false);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Automatic refreshes are skipped here. Only a refresh the user triggers re-enables
        // load-more, which onAllPageLoaded may have disabled, and requests data with reload true.
        if (!frame.isAutoRefresh()) {
            lvContent.getPtrLayout().enableLoading();
            presenter.requestListData(true);
        }
    }

    @Override
    public void renderData(boolean reload, List<ScoreOrderBean> listData) {
        // A null or empty result sets tvNotice to GONE; a non-empty result leaves its visibility
        // as it was.
        if (listData==null||listData.size()==0){
            tvNotice.setVisibility(View.GONE);
        }
        // The reload flag is passed through unchanged, along with the possibly empty or null list.
        lvContent.renderScore(reload, listData);
    }

    @Override
    public void renderOrderDetail(ScoreOrderBean bean) {

    }

    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(this));
        finish();
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        // Load-more stays off until onRefreshing re-enables it on the next user pull.
        lvContent.getPtrLayout().disableLoading();
    }

    @Override
    public void hideLoading() {
        // Both the presenter's completion callback and hideLoading end the ptr layout's current
        // refresh or load through complete().
        lvContent.getPtrLayout().complete();
    }

    @Override
    public void showLoading() {
        // Loading is shown as the list's own refresh indicator.
        lvContent.getPtrLayout().setRefreshing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the tapped position is cast to ScoreOrderBean, so every item the
        // adapter returns must be one. Its fields travel to the details screen as Intent extras.
        startActivity(ScoreOrderDetailsActivity.getLaunchIntent(getViewContext(),(ScoreOrderBean)parent.getAdapter().getItem(position)));
    }
}
