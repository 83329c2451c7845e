/*
 * Lists a shop's user comments with the comment count and the good-comment percentage above them.
 * init reads the "id" argument, attaches an adapter over the serverListData list and requests the
 * comments from the presenter. renderUserComment then refills that same list in place and updates
 * the two header texts. As in ServerProjectFragment, a scroll listener posts on RxBus "EVENT_DRAG"
 * whether the list is at its top and mirrors the value in a static enbleDrag flag.
 */
package com.bm.ybk.user.view.rehabilitation;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.UserCommentAdapter;
import com.bm.ybk.user.model.bean.DragBean;
import com.bm.ybk.user.model.bean.UserCommentBean;
import com.bm.ybk.user.presenter.StoreEvalutionPresenter;
import com.bm.ybk.user.view.interfaces.StoreEvalutionView;
import com.corelibs.base.BaseFragment;
import com.corelibs.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店用户评价列表
 */
public class StoreEvalutionFragment extends BaseFragment<StoreEvalutionView, StoreEvalutionPresenter> implements StoreEvalutionView {
    public StoreEvalutionFragment() {
    }

    @Bind(R.id.tv_user_comment_num)
    TextView tvUserCommentNum;
    @Bind(R.id.tv_user_comment_good)
    TextView tvUserCommentGood;
    @Bind(R.id.list_content)
    ListView listView;

    private UserCommentAdapter adapter;
    private int type;
    private String id;
    /**
     * The adapter is built over this exact list, so updates must change its contents rather than
     * replace it.
     */
    private List<UserCommentBean> serverListData = new ArrayList<>();
    /**
     * Static and separate from ServerProjectFragment.enbleDrag. It is shared by all instances of
     * this fragment.
     */
    public static boolean enbleDrag;

    @Override
    protected int getLayoutId() {
        // Shares its layout with ServerProjectFragment, so that layout must also hold both comment
        // TextViews for the required binding to succeed.
        return R.layout.fragment_server_project;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        id = getArguments().getString("id");

        adapter = new UserCommentAdapter(getActivity(), serverListData);
        listView.setAdapter(adapter);

        // Long.parseLong throws NumberFormatException when "id" is missing or not numeric.
        presenter.requestUserCommnetListData("3", Long.parseLong(id));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Dragging is allowed only while the list is scrolled to its top
                DragBean bean = new DragBean();
                // Uses the same top-of-list test as ServerProjectFragment. Here the flag is set
                // after the event is posted.
                if (listView != null && listView.getChildCount() > 0) {
                    int top = listView.getChildAt(0).getTop();
                    if (top < 0) {
                        bean.drag = false;
                        RxBus.getDefault().send(bean, "EVENT_DRAG");
                        enbleDrag = false;
                    } else {
                        bean.drag = true;
                        RxBus.getDefault().send(bean, "EVENT_DRAG");
                        enbleDrag = true;
                    }
                } else {
                    bean.drag = true;
                    RxBus.getDefault().send(bean, "EVENT_DRAG");
                    enbleDrag = true;
                }
            }
        });
    }

    public boolean getDrag() {
        return enbleDrag;
    }

    @Override
    protected StoreEvalutionPresenter createPresenter() {
        return new StoreEvalutionPresenter();
    }

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onAllPageLoaded() {

    }

    @Override
    public void renderUserComment(List<UserCommentBean> storeEvalutionBeanList, int total, String goodratio) {
        serverListData.clear();
        serverListData.addAll(storeEvalutionBeanList);
        adapter.notifyDataSetChanged();
        // For example, total 12 and goodratio "98" show "评价(12)" and "98%".
        tvUserCommentNum.setText("评价(" + total + ")");
        tvUserCommentGood.setText(goodratio + "%");
    }
}
