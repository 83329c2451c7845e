/*
 * Lists the user's saved articles through BaseCollectionFragment's shared flow. The base class
 * asks for data through requestList and requestDelete. The presenter's getArticleList and
 * deleteArticle callbacks pass the results on to renderList and removeDeleted.
 */
package com.bm.ybk.user.view.mine;

import android.widget.ListAdapter;

import com.bm.ybk.user.adapter.CollectionArticleAdapter;
import com.bm.ybk.user.model.bean.CollectionArticleBean;
import com.bm.ybk.user.presenter.CollectionArticlePresenter;
import com.bm.ybk.user.view.interfaces.CollectionArticleView;

import java.util.List;

/**
 * 我的收藏 -- 文章，长按删除
 */
public class CollectionArticleFragment extends BaseCollectionFragment<CollectionArticleView, CollectionArticlePresenter, CollectionArticleBean>
        implements CollectionArticleView {

    private CollectionArticleAdapter adapter;

    @Override
    protected CollectionArticlePresenter createPresenter() {
        return new CollectionArticlePresenter();
    }

    @Override
    protected ListAdapter createAdapter() {
        // The adapter is kept in a field because show appends through it, so show must not run
        // before this method has run.
        return adapter = new CollectionArticleAdapter(getActivity());
    }

    @Override
    protected void show(List<CollectionArticleBean> listData) {
        // Appends to the adapter; nothing in this class clears it.
        adapter.addAll(listData);
    }

    @Override
    protected void requestList(boolean reload) {
        presenter.getArticleList(reload);
    }

    @Override
    protected void requestDelete(CollectionArticleBean bean) {
        // Sends the tag "article" together with the item's id.
        presenter.deleteArticle("article", bean.id, "1");
    }

    @Override
    public void getArticleList(List<CollectionArticleBean> data) {
        renderList(data);
    }

    @Override
    public void deleteArticle() {
        removeDeleted();
    }
}
