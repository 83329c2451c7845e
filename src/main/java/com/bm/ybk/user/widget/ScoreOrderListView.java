/*
 * Wraps a pull-to-refresh score-order list that loads more items on its own. Every constructor
 * reaches the three-argument one, which inflates the shared content-list layout and binds
 * ptrResult. Callers reach the layout through getPtrLayout and pass each page of ScoreOrderBean
 * items to renderScore.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.ScoreOrderAdapter;
import com.bm.ybk.user.model.bean.ScoreOrderBean;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class ScoreOrderListView extends LinearLayout {

    @Bind(R.id.ptr_result)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;
    private ScoreOrderAdapter mAdapter;

    /**
     * Chains through the other constructors so that a bar created in code is inflated and bound
     * the same way as one created from XML.
     */
    public ScoreOrderListView(Context context) {
        this(context, null);
    }

    public ScoreOrderListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreOrderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_list, this);
        // Binding must follow the inflate so ptrResult points at the child just added.
        ButterKnife.bind(this, this);
    }

    public PtrAutoLoadMoreLayout getPtrLayout() {
        return ptrResult;
    }

    public void renderScore(boolean isRefresh, List<ScoreOrderBean> infomations) {
        // The adapter is made and attached on the first render only, so later pages reuse it.
        if (null == mAdapter) {
            mAdapter = new ScoreOrderAdapter(getContext());
            ptrResult.getPtrView().setAdapter(mAdapter);
        }

        // A refresh hands the list to replaceAll; any other call hands it to addAll.
        if (isRefresh) {
            mAdapter.replaceAll(infomations);
        } else {
            mAdapter.addAll(infomations);
        }
    }

}
