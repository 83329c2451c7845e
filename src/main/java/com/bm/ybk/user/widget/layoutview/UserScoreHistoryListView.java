/*
 * Lists UserScoreHistoyBean entries in the shared pull-to-refresh, auto load-more list that init
 * inflates into this LinearLayout and binds. Callers reach the layout through getPrtLayout and
 * pass each page of results to renderScore.
 */
package com.bm.ybk.user.widget.layoutview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.UserScoreHistoryAdapter;
import com.bm.ybk.user.model.bean.UserScoreHistoyBean;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

//积分历史
public class UserScoreHistoryListView extends LinearLayout {

    @Bind(R.id.ptr_result)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;
    private UserScoreHistoryAdapter scoreAdapter;

    public UserScoreHistoryListView(Context context, AttributeSet attrs) {
        super(context,  attrs);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_content_list, this);
        ButterKnife.bind(this, this);
    }

    public PtrAutoLoadMoreLayout getPrtLayout() {
        return ptrResult;
    }

    public void renderScore(boolean isReLoad,List<UserScoreHistoyBean> scores){
        // The adapter is created and attached to the list once, on the first call; later calls
        // only change its data.
        if(scoreAdapter == null){
            scoreAdapter = new UserScoreHistoryAdapter(getContext());
            ptrResult.getPtrView().setAdapter(scoreAdapter);
        }

        // A reload replaces every row; otherwise the page is appended.
        if (isReLoad) {
            scoreAdapter.replaceAll(scores);
        } else {
            scoreAdapter.addAll(scores);
        }
    }
}
