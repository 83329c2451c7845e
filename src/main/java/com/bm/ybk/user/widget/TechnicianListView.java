/*
 * Wraps a pull-to-refresh, auto-load-more list of TechnicianConsult rows inflated from
 * view_content_list. init inflates the layout into this view, binds ptrResult through ButterKnife,
 * and forwards item clicks to the optional OnContentItemClickedListener. renderProjectData creates
 * the TechnicianAdapter on first use and then replaces or appends rows. getPrtLayout exposes the
 * layout to callers.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.TechnicianAdapter;
import com.bm.ybk.user.model.bean.TechnicianConsult;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class TechnicianListView extends LinearLayout {

    @Bind(R.id.ptr_result)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;

    private OnContentItemClickedListener listener;
    private TechnicianAdapter technicianAdapter;

    public TechnicianListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The fields are bound only after inflation, and initView needs the bound field, so these
        // three steps must stay in this order.
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_list, this);
        ButterKnife.bind(this, this);
        initView();
    }

    private void initView() {
        ptrResult.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks made before a listener is set are ignored.
                if (listener != null) {
                    listener.onContentItemClicked(parent, view, position);
                }
            }
        });
    }

    public PtrAutoLoadMoreLayout getPrtLayout() {
        return ptrResult;
    }

    /**
     * When reload is true, the current rows are replaced with list. When it is false, list is
     * appended as the next page. The adapter is created and attached the first time data arrives.
     */
    public void renderProjectData(boolean reload, List<TechnicianConsult> list) {
        if (technicianAdapter == null) {
            technicianAdapter = new TechnicianAdapter(getContext());
            ptrResult.getPtrView().setAdapter(technicianAdapter);
        }
        if (reload) {
            technicianAdapter.replaceAll(list);
        } else {
            technicianAdapter.addAll(list);
        }
    }

    public void setOnContentItemClickedListener(OnContentItemClickedListener listener) {
        this.listener = listener;
    }

    public interface OnContentItemClickedListener {
        void onContentItemClicked(AdapterView<?> parent, View view, int position);
    }

}
