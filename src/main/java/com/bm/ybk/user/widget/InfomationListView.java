/*
 * Wraps a pull-to-refresh list that loads more items on its own. The constructor inflates the
 * shared content-list layout into this LinearLayout and binds ptrResult. Callers reach that layout
 * through getPrtLayout to wire refresh and load-more, and pass each page of InfomationBean items
 * to renderProjectData.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.InfomationAdapter;
import com.bm.ybk.user.model.bean.InfomationBean;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class InfomationListView extends LinearLayout {

    @Bind(R.id.ptr_result)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;
    private InfomationAdapter infomationAdapter;

    public InfomationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_list, this);
        // Binding has to follow the inflate, because ptrResult is found among the children that
        // inflate just attached; until then the field is null.
        ButterKnife.bind(this, this);
    }

    public PtrAutoLoadMoreLayout getPrtLayout(){
        return ptrResult;
    }

    public void renderProjectData(boolean isRefresh, List<InfomationBean> infomations) {
        // The adapter is made and attached on the first render only, so later calls reuse it and
        // the list keeps its rows between pages.
        if (null == infomationAdapter) {
            infomationAdapter = new InfomationAdapter(getContext());
            ptrResult.getPtrView().setAdapter(infomationAdapter);
        }

        // A refresh hands the list to replaceAll; any other call hands it to addAll, as a further
        // page of the same list.
        if (isRefresh) {
            infomationAdapter.replaceAll(infomations);
        } else {
            infomationAdapter.addAll(infomations);
        }
    }

}
