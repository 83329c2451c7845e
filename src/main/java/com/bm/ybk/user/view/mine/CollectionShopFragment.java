package com.bm.ybk.user.view.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.CollectionShopAdapter;
import com.bm.ybk.user.authority.AuthorityContext;
import com.bm.ybk.user.model.UserHelper;
import com.bm.ybk.user.model.bean.CollectionShopBean;
import com.bm.ybk.user.model.bean.User;
import com.bm.ybk.user.presenter.CollectionShopPresenter;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.interfaces.CollectionShopView;
import com.corelibs.base.BaseFragment;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 -- 门店，长按删除
 */
public class CollectionShopFragment extends BaseFragment<CollectionShopView, CollectionShopPresenter>
        implements CollectionShopView, PtrAutoLoadMoreLayout.RefreshLoadCallback, AdapterView.OnItemLongClickListener {

    @Bind(R.id.ptr_collection)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrCollection;

    private CollectionShopAdapter adapter;
    private List<CollectionShopBean> listData = new ArrayList<>();
    private CollectionShopBean deleteBean;
    private boolean reload;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new CollectionShopAdapter(getActivity());
        ptrCollection.getPtrView().setAdapter(adapter);
        ptrCollection.getPtrView().setOnItemLongClickListener(this);
        ptrCollection.setRefreshLoadCallback(this);
        loadData(true);
    }

    @Override
    protected CollectionShopPresenter createPresenter() {
        return new CollectionShopPresenter();
    }

    private void loadData(boolean reload) {
        this.reload = reload;
        presenter.getShopList(reload);
    }

    @Override
    public void getShopList(List<CollectionShopBean> data) {
        if (reload) {
            listData.clear();
        }
        listData.addAll(data);
        adapter.addAll(listData);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        confirmDelete((CollectionShopBean) parent.getAdapter().getItem(position));
        return true;
    }

    private void confirmDelete(CollectionShopBean bean) {
        deleteBean = bean;
        new MaterialDialog.Builder(getActivity())
                .content("确定取消收藏吗？")
                .positiveText(R.string.dialog_true)
                .negativeText(R.string.dialog_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.deleteTechnician("shop", deleteBean.id, "1");
                    }
                })
                .show();
    }

    @Override
    public void deleteShop() {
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
