/*
 * Wraps the shared view_content_list pull-to-refresh list to show consumption records. It exposes
 * that layout to the host and fills it through a single ConsumptionRecordAdapter, replacing or
 * appending pages.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.ConsumptionRecordAdapter;
import com.bm.ybk.user.model.bean.ConsumptionBean;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class ConsumptionRecordListView extends LinearLayout {

    @Bind(R.id.ptr_result)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;

    private ConsumptionRecordAdapter consumptionRecordAdapter;

    public ConsumptionRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this view as root adds the layout as its children, which ButterKnife.bind
        // then searches for ptr_result.
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_list, this);
        ButterKnife.bind(this, this);
    }

    public PtrAutoLoadMoreLayout getPrtLayout() {
        return ptrResult;
    }


    /**
     * Creates and attaches the adapter on the first call only. Later calls reuse it: reload true
     * replaces every row, and false appends another page.
     */
    public void renderProjectData(boolean reload, List<ConsumptionBean> listData) {
        if (consumptionRecordAdapter == null) {
            consumptionRecordAdapter = new ConsumptionRecordAdapter(getContext());
            ptrResult.getPtrView().setAdapter(consumptionRecordAdapter);
        }
        if (reload) {
            consumptionRecordAdapter.replaceAll(listData);
        } else {
            consumptionRecordAdapter.addAll(listData);
        }
    }

}
