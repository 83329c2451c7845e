/*
 * Loads and pages the user's score history for one tab of UserScoreActivity. The tab index from
 * UserScoreFragmentManager selects the request: index 0 asks the presenter for type 1 and index 1
 * for type 2. init starts the first load and registers this fragment as the list's pull-to-refresh
 * and load-more callback. The presenter then reports back through renderScore, showLoading,
 * hideLoading, onLoadingCompleted, onAllPageLoaded and tokenError.
 */
package com.bm.ybk.user.view.mine;

import android.os.Bundle;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.model.bean.UserScoreHistoyBean;
import com.bm.ybk.user.model.impl.UserScoreFragmentManager;
import com.bm.ybk.user.presenter.UserScoreHistoryPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.UserScoreHistoryView;
import com.bm.ybk.user.widget.layoutview.UserScoreHistoryListView;
import com.corelibs.base.BaseFragment;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.List;

public class UserScoreHistoryFragment extends BaseFragment<UserScoreHistoryView, UserScoreHistoryPresenter> implements UserScoreHistoryView, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.ushlv_score)
    UserScoreHistoryListView mUshlvScore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_score_history;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The first request is sent before the callback is registered; both happen in init, after
        // the views are bound.
        checkCurrentFragmentIndex();
        mUshlvScore.getPrtLayout().setRefreshLoadCallback(this);
    }

    /**
     * Any index other than 0 or 1 matches no case, so no request is sent.
     */
    public void checkCurrentFragmentIndex() {
        switch (UserScoreFragmentManager.getCurrentFragmentIndex(this)) {
            case 0:
                // true asks for a fresh load; the second argument is 1 for the first tab and 2 for
                // the second.
                presenter.requestScoreData(true, 1);
                break;
            case 1:
                presenter.requestScoreData(true, 2);
                break;
        }
    }

    @Override
    protected UserScoreHistoryPresenter createPresenter() {
        // A real presenter is required here, because init and the refresh callbacks call presenter
        // directly.
        return new UserScoreHistoryPresenter();
    }

    @Override
    public void renderScore(boolean reload, List<UserScoreHistoyBean> data) {
        // Passes the reload flag to the list view unchanged, so the list receives the same flag
        // the presenter reports.
        mUshlvScore.renderScore(reload, data);
    }


    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        // Finishing the host activity as well as opening login keeps the user from going back to
        // the score screen.
        getActivity().finish();
    }

    @Override
    public void onLoadingCompleted() {
        //结束刷新
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        //关闭加载更多
        mUshlvScore.getPrtLayout().disableLoading();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {

        // Load-more uses the same tab-to-type mapping as checkCurrentFragmentIndex but passes
        // false instead of a fresh load.
        switch (UserScoreFragmentManager.getCurrentFragmentIndex(this)) {
            case 0:
                presenter.requestScoreData(false, 1);
                break;
            case 1:
                presenter.requestScoreData(false, 2);
                break;
        }
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Only a refresh that is not automatic re-enables load-more and reloads; an automatic
        // refresh sends no request here.
        if (!frame.isAutoRefresh()) {
            // Load-more may have been disabled by onAllPageLoaded, so it is turned back on before
            // reloading from the first page.
            mUshlvScore.getPrtLayout().enableLoading();
            switch (UserScoreFragmentManager.getCurrentFragmentIndex(this)) {
                case 0:
                    presenter.requestScoreData(true, 1);
                    break;
                case 1:
                    presenter.requestScoreData(true, 2);
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        // Shows the refresh indicator of the list's pull layout while the presenter is loading.
        mUshlvScore.getPrtLayout().setRefreshing();
    }

    @Override
    public void hideLoading() {
        // Ends the refresh or load-more indicator; onLoadingCompleted also goes through this
        // method.
        mUshlvScore.getPrtLayout().complete();
    }
}
