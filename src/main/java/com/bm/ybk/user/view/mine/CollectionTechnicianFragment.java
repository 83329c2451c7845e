/*
 * Lists saved technicians through BaseCollectionFragment's shared flow. requestList and
 * requestDelete go to the presenter, and the getTechnicianList and deleteTechnician callbacks pass
 * the results on to renderList and removeDeleted.
 */
package com.bm.ybk.user.view.mine;

import android.widget.ListAdapter;

import com.bm.ybk.user.adapter.CollectionTechnicianAdapter;
import com.bm.ybk.user.model.bean.CollectionTechnicianBean;
import com.bm.ybk.user.presenter.CollectionTechnicianPresenter;
import com.bm.ybk.user.view.interfaces.CollectionTechnicianView;

import java.util.List;

/**
 * 我的收藏 -- 技师，长按删除
 */
public class CollectionTechnicianFragment extends BaseCollectionFragment<CollectionTechnicianView, CollectionTechnicianPresenter, CollectionTechnicianBean>
        implements CollectionTechnicianView {

    private CollectionTechnicianAdapter adapter;

    @Override
    protected CollectionTechnicianPresenter createPresenter() {
        return new CollectionTechnicianPresenter();
    }

    @Override
    protected ListAdapter createAdapter() {
        // Kept in a field because show appends through it; show must not run before this method
        // has run.
        return adapter = new CollectionTechnicianAdapter(getActivity());
    }

    @Override
    protected void show(List<CollectionTechnicianBean> listData) {
        adapter.addAll(listData);
    }

    @Override
    protected void requestList(boolean reload) {
        presenter.getTechnicianList(reload);
    }

    @Override
    protected void requestDelete(CollectionTechnicianBean bean) {
        // Technicians are deleted with the tag "doctor" plus the item's id.
        presenter.deleteTechnician("doctor", bean.id, "1");
    }

    @Override
    public void getTechnicianList(List<CollectionTechnicianBean> data) {
        renderList(data);
    }

    @Override
    public void deleteTechnician() {
        removeDeleted();
    }
}
