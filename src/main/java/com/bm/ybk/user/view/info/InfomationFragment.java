/*
 * One category page of the information pager: a pull-to-refresh list of articles that also loads
 * more as it scrolls. The category comes from
 * InfomationFragmentManager.getCurrentFragmentIndex(this), and indexes 0 to 3 map to "training",
 * "knowldege", "news" and "message". That same mapping is repeated for the first load, for
 * load-more and for refresh, and InfomationDetailActivity.sendCommentMsg uses the same order. The
 * presenter answers through renderInfomations. A row tap opens the detail screen with the article
 * id and this index.
 */
package com.bm.ybk.user.view.info;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.InfomationFragmentManager;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.InfomationBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.InfomationPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.InfomationView;
import com.bm.ybk.user.widget.InfomationListView;
import com.corelibs.base.BaseFragment;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class InfomationFragment extends BaseFragment<InfomationView, InfomationPresenter> implements InfomationView, PtrAutoLoadMoreLayout.RefreshLoadCallback, AdapterView.OnItemClickListener {
    @Bind(R.id.list_content)
    InfomationListView listContent;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_infomation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Callbacks are attached before the first request, so a reply and later scrolling have
        // somewhere to go.
        addLinstener();
        checkCurrentFragmentIndex();
    }

    public void addLinstener() {
        listContent.getPrtLayout().setRefreshLoadCallback(this);
        PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrAutoLoadMoreLayout = listContent.getPrtLayout();
        ptrAutoLoadMoreLayout.getPtrView().setOnItemClickListener(this);

    }

    public void checkCurrentFragmentIndex() {
        // An index outside 0 to 3 matches no case, so nothing is requested.
        switch (InfomationFragmentManager.getCurrentFragmentIndex(this)) {
            case 0:
                presenter.requestInfomationData(true, "training");
                break;

            case 1:
                presenter.requestInfomationData(true, "knowldege");
                break;

            case 2:
                presenter.requestInfomationData(true, "news");
                break;

            case 3:
                presenter.requestInfomationData(true, "message");
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ends any refresh indicator as soon as the view exists.
        onLoadingCompleted();
    }

    @Override
    protected InfomationPresenter createPresenter() {
        return new InfomationPresenter();
    }

    @Override
    public void renderInfomations(boolean reload, List<InfomationBean> infomationViews) {
        // reload is true from the first load and from refresh, and false from load-more.
        listContent.renderProjectData(reload, infomationViews);
    }


    /**
     * Same as the detail screen, except that it finishes the hosting activity.
     */
    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        // Stops load-more until a manual refresh turns it back on.
        listContent.getPrtLayout().disableLoading();
    }

    // 数据加载提示
    @Override
    public void showLoading() {
        listContent.getPrtLayout().setRefreshing();
    }

    @Override
    public void hideLoading() {
        listContent.getPrtLayout().complete();
    }

    // 数据加载回调
    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Loads the next page of the current category; the index is read again on each call.
        switch (InfomationFragmentManager.getCurrentFragmentIndex(this)) {
            case 0:
                presenter.requestInfomationData(false, "training");
                break;

            case 1:
                presenter.requestInfomationData(false, "knowldege");
                break;

            case 2:
                presenter.requestInfomationData(false, "news");
                break;

            case 3:
                presenter.requestInfomationData(false, "message");
                break;
        }
    }

    // 刷新回调
    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Only a manual pull refetches page one; an auto refresh is ignored here.
        if (!frame.isAutoRefresh()) {
            listContent.getPrtLayout().enableLoading();
            switch (InfomationFragmentManager.getCurrentFragmentIndex(this)) {
                case 0:
                    presenter.requestInfomationData(true, "training");
                    break;

                case 1:
                    presenter.requestInfomationData(true, "knowldege");
                    break;

                case 2:
                    presenter.requestInfomationData(true, "news");
                    break;

                case 3:
                    presenter.requestInfomationData(true, "message");
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bean's id and this page's index become the detail screen's "InfoId" and "type"
        // extras, so a comment written there goes to the matching category.
        startActivity(InfomationDetailActivity.getLaunchIntent(
                getActivity(),
                ((InfomationBean) parent.getAdapter().getItem(position)).id,
                InfomationFragmentManager.getCurrentFragmentIndex(this)));
    }
}
