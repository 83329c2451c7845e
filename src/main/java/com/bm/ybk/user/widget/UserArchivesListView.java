/*
 * Wraps a pull-to-refresh, auto-load-more list of UserArchivesBean rows inflated from
 * view_content_list, with ptrResult bound by ButterKnife right after inflation. renderScore
 * creates the UserArchivesAdapter on its first call, then either replaces the rows or appends a
 * page.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.UserArchivesAdapter;
import com.bm.ybk.user.model.bean.UserArchivesBean;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class UserArchivesListView extends LinearLayout {
    @Bind(R.id.ptr_result)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;

    private UserArchivesAdapter mAdapter;

    /**
     * The shorter constructors delegate to the three-argument one, so init runs once per instance.
     */
    public UserArchivesListView(Context context) {
        this(context, null);
    }

    public UserArchivesListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserArchivesListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_list, this);
        ButterKnife.bind(this, this);
    }

    public PtrAutoLoadMoreLayout getPtrLayout() {
        return ptrResult;
    }

    /**
     * When refresh is true, all rows are replaced with dataList. When it is false, dataList is
     * appended.
     */
    public void renderScore(boolean refresh, List<UserArchivesBean> dataList) {
        if (mAdapter == null) {
            mAdapter = new UserArchivesAdapter(getContext());
            ptrResult.getPtrView().setAdapter(mAdapter);
        }
        if (refresh) {
            mAdapter.replaceAll(dataList);
        } else {
            mAdapter.addAll(dataList);
        }
    }

    /**
     * Returns null until renderScore has run once.
     */
    public UserArchivesAdapter getAdapter() {
        return mAdapter;
    }
}
