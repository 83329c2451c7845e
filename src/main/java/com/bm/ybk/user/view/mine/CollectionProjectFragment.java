package com.bm.ybk.user.view.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.CollectionProjectAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.CollectionProjectBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.CollectionProjectPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.CollectionProjectView;
import com.corelibs.base.BaseFragment;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 -- 项目，长按删除
 */
public class CollectionProjectFragment extends BaseFragment<CollectionProjectView, CollectionProjectPresenter>
        implements CollectionProjectView, PtrAutoLoadMoreLayout.RefreshLoadCallback, AdapterView.OnItemLongClickListener {

    @Bind(R.id.ptr_collection)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrCollection;

    private CollectionProjectAdapter adapter;
    private List<CollectionProjectBean> listData = new ArrayList<>();
    private CollectionProjectBean deleteBean;
    private boolean reload;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new CollectionProjectAdapter(getActivity(), new CollectionProjectAdapter.MyClickListener() {
            @Override
            public void myOnClick(int position, View v) {
                confirmDelete(adapter.getItem(position));
            }
        });
        ptrCollection.getPtrView().setAdapter(adapter);
        ptrCollection.getPtrView().setOnItemLongClickListener(this);
        ptrCollection.setRefreshLoadCallback(this);
        loadData(true);
    }

    @Override
    protected CollectionProjectPresenter createPresenter() {
        return new CollectionProjectPresenter();
    }

    private void loadData(boolean reload) {
        this.reload = reload;
        presenter.getProjectList(reload);
    }

    @Override
    public void getProjectList(List<CollectionProjectBean> data) {
        if (reload) {
            listData.clear();
        }
        listData.addAll(data);
        adapter.addAll(listData);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        confirmDelete((CollectionProjectBean) parent.getAdapter().getItem(position));
        return true;
    }

    private void confirmDelete(CollectionProjectBean bean) {
        deleteBean = bean;
        new MaterialDialog.Builder(getActivity())
                .content("确定取消收藏吗？")
                .positiveText(R.string.dialog_true)
                .negativeText(R.string.dialog_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.deleteProject("project", deleteBean.id, "1");
                    }
                })
                .show();
    }

    @Override
    public void deleteProject() {
        listData.remove(deleteBean);
        adapter.delete(deleteBean);
    }

    @Override
    public void tokenError() {
        AuthorityContext.getContext().loggedOut();
        UserHelper.clearUserInfo(User.class);
        startActivity(LoginActivity.getLaunchedIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        loadData(false);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        if (!frame.isAutoRefresh()) {
            ptrCollection.enableLoading();
            loadData(true);
        }
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        ptrCollection.disableLoading();
    }

    @Override
    public void showLoading() {
        ptrCollection.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptrCollection.complete();
    }
}
