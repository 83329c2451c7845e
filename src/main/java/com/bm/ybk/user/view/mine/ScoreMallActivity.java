/*
 * Lists score goods in a grid with pull-to-refresh and automatic load-more, and shows the user's
 * point balance. init registers this activity as the grid's refresh and item-click callback,
 * requests a reload and enables load-more. Pages then flow back through renderData. onLoading asks
 * for the next page, and onAllPageLoaded turns load-more off until a manual refresh turns it back
 * on. onResume rereads the saved balance, so a value lowered by ScoreExchangeActivity shows on
 * return.
 */
package com.bm.ybk.user.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.ybk.user.R;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.ScoreGoodsBean;
import com.bm.ybk.user.presenter.ScoreGoodsPresenter;
import com.bm.ybk.user.view.interfaces.ScoreGoodsView;
import com.bm.ybk.user.widget.GoodsGridView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

/**
 * 积分商城
 */
public class ScoreMallActivity extends BaseActivity<ScoreGoodsView, ScoreGoodsPresenter> implements ScoreGoodsView, AdapterView.OnItemClickListener, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ScoreMallActivity.class);
    }


    @Bind(R.id.nav)
    NavBar navBar;
    @Bind(R.id.gv_content)
    GoodsGridView gvContent;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.ll_balance)
    LinearLayout llBalance;
    @Bind(R.id.ll_order)
    LinearLayout llOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_mall;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Callbacks are registered before the first request so its results and later pulls reach
        // this activity.
        initNav();
        addLinstener();
        presenter.requestData(true);
        // Load-more is enabled for the fresh list; onAllPageLoaded turns it off once the last page
        // arrives.
        gvContent.getPtrLayout().enableLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not only in init, so the balance follows changes saved by the
        // exchange screen.
        tvScore.setText("" + UserHelper.getSavedUser().point);
    }

    private void initNav() {
        navBar.setTitle("积分商城");
    }

    private void addLinstener() {
        // This activity receives both onRefreshing and onLoading from the grid's pull layout.
        gvContent.getPtrLayout().setRefreshLoadCallback(this);
        gvContent.getPtrLayout().getPtrView().setOnItemClickListener(this);
    }


    @Override
    protected ScoreGoodsPresenter createPresenter() {
        return new ScoreGoodsPresenter();
    }

    @Override
    public void renderData(boolean isReload, List<ScoreGoodsBean> contentList) {
        // isReload tells the grid whether to replace its items or append them.
        gvContent.renderData(isReload, contentList);
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        gvContent.getPtrLayout().disableLoading();
    }

    @Override
    public void showLoading() {
        gvContent.getPtrLayout().setRefreshing();
    }

    @Override
    public void hideLoading() {
        gvContent.getPtrLayout().complete();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        presenter.requestData(false);

    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Refreshes the frame reports as automatic are skipped and send no request. A manual pull
        // turns load-more back on, since onAllPageLoaded may have disabled it, and requests a
        // reload.
        if (!frame.isAutoRefresh()) {
            gvContent.getPtrLayout().enableLoading();
            presenter.requestData(true);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the item from the grid's adapter at the tapped position and opens its details
        // screen.
        startActivity(ScoreGoodsDetailsActivity.getLaunchIntent(getViewContext(), (ScoreGoodsBean) parent.getAdapter().getItem(position)));
    }

    @OnClick({R.id.ll_balance, R.id.ll_order})
    public void onClick(View view) {
        // Both rows share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.ll_balance:
                startActivity(UserScoreActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_order:
                startActivity(ScoreOrderListActivity.getLaunchIntent(getViewContext()));
                break;
        }
    }
}
