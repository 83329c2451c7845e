/*
 * Lists saved projects through BaseCollectionFragment's shared flow. requestList and requestDelete
 * go to the presenter, and its getProjectList and deleteProject callbacks hand the results to
 * renderList and removeDeleted. Each row also gets a click callback that starts the same delete
 * confirmation.
 */
package com.bm.ybk.user.view.mine;

import android.view.View;
import android.widget.ListAdapter;

import com.bm.ybk.user.adapter.CollectionProjectAdapter;
import com.bm.ybk.user.model.bean.CollectionProjectBean;
import com.bm.ybk.user.presenter.CollectionProjectPresenter;
import com.bm.ybk.user.view.interfaces.CollectionProjectView;

import java.util.List;

/**
 * 我的收藏 -- 项目，长按删除
 */
public class CollectionProjectFragment extends BaseCollectionFragment<CollectionProjectView, CollectionProjectPresenter, CollectionProjectBean>
        implements CollectionProjectView {

    private CollectionProjectAdapter adapter;

    @Override
    protected CollectionProjectPresenter createPresenter() {
        return new CollectionProjectPresenter();
    }

    @Override
    protected ListAdapter createAdapter() {
        // The adapter is stored in the field in the same statement that returns it; show and the
        // row callback both depend on that field.
        return adapter = new CollectionProjectAdapter(getActivity(), new CollectionProjectAdapter.MyClickListener() {
            @Override
            public void myOnClick(int position, View v) {
                // The callback reads the adapter field at click time, after the assignment above
                // has finished, and finds the row's bean by its position.
                confirmDelete(adapter.getItem(position));
            }
        });
    }

    @Override
    protected void show(List<CollectionProjectBean> listData) {
        adapter.addAll(listData);
    }

    @Override
    protected void requestList(boolean reload) {
        presenter.getProjectList(reload);
    }

    @Override
    protected void requestDelete(CollectionProjectBean bean) {
        // Sends the tag "project" together with the item's id.
        presenter.deleteProject("project", bean.id, "1");
    }

    @Override
    public void getProjectList(List<CollectionProjectBean> data) {
        renderList(data);
    }

    @Override
    public void deleteProject() {
        removeDeleted();
    }
}
