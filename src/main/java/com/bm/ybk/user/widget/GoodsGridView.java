/*
 * Wraps a pull-to-refresh, auto-load-more grid of ScoreGoodsBean items in a LinearLayout that
 * inflates view_content_grid into itself. The adapter is created on the first renderData call and
 * reused after that, while getPtrLayout gives callers the refresh layout.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.ScoreGoodsAdapter;
import com.bm.ybk.user.model.bean.ScoreGoodsBean;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreGridView;

import java.util.List;

public class GoodsGridView extends LinearLayout {

    @Bind(R.id.ptr_gridview)
    PtrAutoLoadMoreLayout<AutoLoadMoreGridView> ptrGridview;
    private ScoreGoodsAdapter mAdapter;

    /**
     * The one- and two-argument constructors chain down to the three-argument one, so init runs
     * exactly once whichever is used.
     */
    public GoodsGridView(Context context) {
        this(context, null);
    }

    public GoodsGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_grid, this);
        // Binding uses this as both target and source, so ptrGridview is found among the children
        // just inflated, and it has to follow the inflate call.
        ButterKnife.bind(this, this);
    }

    public PtrAutoLoadMoreLayout getPtrLayout() {
        return ptrGridview;
    }

    /**
     * With reload true, the adapter's contents are replaced by listData; with false, listData is
     * appended after the current items.
     */
    public void renderData(boolean reload, List<ScoreGoodsBean> listData) {
        if (mAdapter == null) {
            mAdapter = new ScoreGoodsAdapter(getContext());
            ptrGridview.getPtrView().setAdapter(mAdapter);
        }

        if (reload)
            mAdapter.replaceAll(listData);
        else
            mAdapter.addAll(listData);
    }
}
