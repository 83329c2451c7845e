/*
 * Hosts a pull-to-refresh, auto-load-more list of InfomationDetailBean entries inside a
 * LinearLayout that inflates view_content_list into itself. getPrtLayout exposes the refresh
 * layout, and renderProjectData creates the adapter when first needed, then replaces or appends
 * items.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.InfomationDetailAdapter;
import com.bm.ybk.user.model.bean.InfomationDetailBean;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class InfomationDetailListView extends LinearLayout {
    @Bind(R.id.ptr_result)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;

    private InfomationDetailAdapter infomationDetailAdapter;

    /**
     * Only this two-argument constructor is declared, so the view is always created with an
     * AttributeSet argument.
     */
    public InfomationDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_list, this);
        // Binding has to follow the inflate so that ptr_result exists among the children.
        ButterKnife.bind(this, this);
    }

    public PtrAutoLoadMoreLayout getPrtLayout() {
        return ptrResult;
    }

    /**
     * The first call creates the adapter and attaches it to the inner list; reload true swaps in
     * listData, and false appends it.
     */
    public void renderProjectData(boolean reload, List<InfomationDetailBean> listData) {
        if (infomationDetailAdapter == null) {
            infomationDetailAdapter = new InfomationDetailAdapter(getContext());
            ptrResult.getPtrView().setAdapter(infomationDetailAdapter);
        }

        if (reload)
            infomationDetailAdapter.replaceAll(listData);
        else
            infomationDetailAdapter.addAll(listData);
    }
}
