/*
 * Custom LinearLayout that inflates a pull-to-refresh list with auto load-more and fills it with
 * question rows. Callers take the refresh layout from getPtrLayout to wire events, then hand each
 * page to renderQuestion, which either replaces or extends the list.
 */
package com.bm.ybk.user.widget.layoutview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.SettingQuestionAdapter;
import com.bm.ybk.user.model.bean.SettingQuestionBean;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class SettingQuestionListView extends LinearLayout {

    @Bind(R.id.ptr_result)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;
    private SettingQuestionAdapter mAdapter;
    /**
     * All constructors chain down to the three-argument one, so every creation path runs init.
     */
    public SettingQuestionListView(Context context) {
        this(context, null);
    }
    public SettingQuestionListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public SettingQuestionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_list, this);
        // Binding must follow the inflate, or ptrResult would not be found in the view tree.
        ButterKnife.bind(this, this);
    }
    public PtrAutoLoadMoreLayout getPtrLayout() {
        return ptrResult;
    }

    public void renderQuestion(boolean isReLoad, List<SettingQuestionBean> listQuestion){
        // The adapter is created lazily on the first render, so getAdapter returns null until
        // renderQuestion has run once.
        if(mAdapter == null){
            mAdapter = new SettingQuestionAdapter(getContext());
            ptrResult.getPtrView().setAdapter(mAdapter);
        }
        // A reload passes the list to replaceAll; a later page goes to addAll.
        if (isReLoad) {
            mAdapter.replaceAll(listQuestion);
        } else {
            mAdapter.addAll(listQuestion);
        }
    }

    public SettingQuestionAdapter getAdapter() {
        return mAdapter;
    }
}
