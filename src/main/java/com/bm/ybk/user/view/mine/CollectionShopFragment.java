/*
 * Lists saved shops through BaseCollectionFragment's shared flow. requestList and requestDelete go
 * to the presenter, and the getShopList and deleteShop callbacks pass the results on to renderList
 * and removeDeleted.
 */
package com.bm.ybk.user.view.mine;

import android.widget.ListAdapter;

import com.bm.ybk.user.adapter.CollectionShopAdapter;
import com.bm.ybk.user.model.bean.CollectionShopBean;
import com.bm.ybk.user.presenter.CollectionShopPresenter;
import com.bm.ybk.user.view.interfaces.CollectionShopView;

import java.util.List;

/**
 * 我的收藏 -- 门店，长按删除
 */
public class CollectionShopFragment extends BaseCollectionFragment<CollectionShopView, CollectionShopPresenter, CollectionShopBean>
        implements CollectionShopView {

    private CollectionShopAdapter adapter;

    @Override
    protected CollectionShopPresenter createPresenter() {
        return new CollectionShopPresenter();
    }

    @Override
    protected ListAdapter createAdapter() {
        // Kept in a field because show appends through it; show must not run before this method
        // has run.
        return adapter = new CollectionShopAdapter(getActivity());
    }

    @Override
    protected void show(List<CollectionShopBean> listData) {
        adapter.addAll(listData);
    }

    @Override
    protected void requestList(boolean reload) {
        presenter.getShopList(reload);
    }

    @Override
    protected void requestDelete(CollectionShopBean bean) {
        // Shop deletion goes through the presenter's deleteTechnician method with the tag "shop";
        // deleteShop below then calls removeDeleted.
        presenter.deleteTechnician("shop", bean.id, "1");
    }

    @Override
    public void getShopList(List<CollectionShopBean> data) {
        renderList(data);
    }

    @Override
    public void deleteShop() {
        removeDeleted();
    }
}
