/*
 * Base fragment for favourites lists with pull-to-refresh, paging and long-press removal. A
 * subclass provides the adapter and the show, requestList and requestDelete hooks. When responses
 * arrive it calls renderList with each page, removeDeleted after a delete succeeds,
 * onAllPageLoaded when no pages remain and onLoadingCompleted when a request ends. The shared
 * reload flag, set by each request, decides whether the next page replaces or extends the
 * accumulated list. deleteBean carries the item from the confirm dialog to removeDeleted.
 */
package com.bm.ybk.user.view.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.user.R;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.view.account.LoginActivity;
import com.corelibs.base.BaseFragment;
import com.corelibs.base.BasePaginationView;
import com.corelibs.base.BasePresenter;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏的列表页：分页加载，长按删除
 */
public abstract class BaseCollectionFragment<V extends BasePaginationView, P extends BasePresenter<V>, T> extends BaseFragment<V, P>
        implements PtrAutoLoadMoreLayout.RefreshLoadCallback, AdapterView.OnItemLongClickListener {

    @Bind(R.id.ptr_collection)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrCollection;

    /**
     * Accumulates all loaded pages; show always receives this list.
     */
    private List<T> listData = new ArrayList<>();
    /**
     * Item awaiting deletion; a later long press replaces it, so only the latest item is removed.
     */
    private T deleteBean;
    /**
     * Set by the most recent request; renderList reads it, so a reply must belong to the latest
     * request.
     */
    private boolean reload;

    /** 列表的adapter */
    protected abstract ListAdapter createAdapter();

    /** 显示这些数据 */
    protected abstract void show(List<T> listData);

    /** 请求一页数据 */
    protected abstract void requestList(boolean reload);

    /** 请求取消收藏 */
    protected abstract void requestDelete(T bean);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ptrCollection.getPtrView().setAdapter(createAdapter());
        ptrCollection.getPtrView().setOnItemLongClickListener(this);
        ptrCollection.setRefreshLoadCallback(this);
        // First load replaces the list.
        loadData(true);
    }

    private void loadData(boolean reload) {
        this.reload = reload;
        requestList(reload);
    }

    protected void renderList(List<T> data) {
        // On reload the list is cleared first, so a refresh replaces the pages; otherwise a page
        // is appended. For example, 10 items plus a next page of 10 gives 20.
        if (reload) {
            listData.clear();
        }
        listData.addAll(data);
        show(listData);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Unchecked cast: the adapter's items must be of type T.
        confirmDelete((T) parent.getAdapter().getItem(position));
        // Returning true consumes the long press, so no normal click follows.
        return true;
    }

    protected void confirmDelete(T bean) {
        deleteBean = bean;
        new MaterialDialog.Builder(getActivity())
                .content("确定取消收藏吗？")
                .positiveText(R.string.dialog_true)
                .negativeText(R.string.dialog_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Reads the field, which holds the item from the most recent long press.
                        requestDelete(deleteBean);
                    }
                })
                .show();
    }

    protected void removeDeleted() {
        // Removes the first element equal to deleteBean, using equals, then refreshes the view.
        listData.remove(deleteBean);
        show(listData);
    }

    public void tokenError() {
        // Marks the user logged out and drops the saved user before going to login, and finishes
        // the host activity.
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Loading more appends the next page.
        loadData(false);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Auto refreshes are ignored; only a user pull re-enables paging and reloads from the
        // first page.
        if (!frame.isAutoRefresh()) {
            // Re-enabled because onAllPageLoaded may have disabled paging during the previous
            // pass.
            ptrCollection.enableLoading();
            loadData(true);
        }
    }

    public void onLoadingCompleted() {
        hideLoading();
    }

    public void onAllPageLoaded() {
        // Stops further load-more calls until the next manual refresh.
        ptrCollection.disableLoading();
    }

    @Override
    public void showLoading() {
        ptrCollection.setRefreshing();
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and load-more indicators, so hideLoading serves both.
        ptrCollection.complete();
    }
}
