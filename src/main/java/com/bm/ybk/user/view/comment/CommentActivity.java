/*
 * Lists comments for one item in a pull-to-refresh list that loads more pages as it scrolls. The
 * item id and a type string come from the launching Intent. getComments asks CommentPresenter for
 * the first page, and onLoading asks for the next one. The presenter hands rows back through
 * renderComments, which replaces the rows on a refresh and appends them otherwise. onAllPageLoaded
 * turns off load-more until the next pull-to-refresh turns it back on.
 */
package com.bm.ybk.user.view.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.bm.ybk.user.R;
import com.bm.ybk.user.adapter.CommentsAdapter;
import com.bm.ybk.user.model.bean.Project;
import com.bm.ybk.user.presenter.CommentPresenter;
import com.bm.ybk.user.view.interfaces.CommentView;
import com.bm.ybk.user.widget.NavBar;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.cube.ptr.PtrFrameLayout;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.corelibs.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class CommentActivity extends BaseActivity<CommentView, CommentPresenter>
        implements CommentView, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.nav)
    NavBar nav;

    @Bind(R.id.ptr_comments)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrComments;

    private CommentsAdapter adapter;
    /**
     * The value -1 marks the id as not yet read from the Intent, so getComments reads it once and
     * reuses it.
     */
    private long id = -1;

    public static Intent getLaunchIntent(Context context, long id,String type) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("EXTRA_PROJECT_ID", id);
        intent.putExtra("type", type);

        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(R.string.comment);
        initListView();
        getComments();
    }

    private void initListView() {
        adapter = new CommentsAdapter(this, 0);
        ptrComments.getPtrView().setAdapter(adapter);
        ptrComments.setRefreshLoadCallback(this);
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    private void getComments() {
        // A missing extra makes the id 0, which passes this check, so the Intent is not read
        // again.
        if (id < 0) {
            id = getIntent().getLongExtra("EXTRA_PROJECT_ID", 0);
        }
        // Passing true asks for a refresh, and renderComments uses those rows to replace the list.
        presenter.getProjectComments(true, id,getIntent().getStringExtra("type"));
    }

    @Override
    public void renderComments(boolean isRefresh, List<Project.ProdcutCommentBean> coments) {
        if (isRefresh) {
            adapter.replaceAll(coments);
        } else {
            adapter.addAll(coments);
        }
    }

    @Override
    public void onLoadingCompleted() {
        ptrComments.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptrComments.disableLoading();
    }

    @Override
    public void showLoading() {
        ptrComments.setRefreshing();
    }

    @Override
    public void hideLoading() {
        // Hiding the loader and finishing a load both end the pull-to-refresh state in the same
        // way.
        onLoadingCompleted();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Passing false requests the next page; id was already set by getComments during init.
        presenter.getProjectComments(false, id,getIntent().getStringExtra("type"));
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        ptrComments.enableLoading();
        // Load-more is turned back on for every refresh, because onAllPageLoaded may have turned
        // it off, but only a refresh that is not automatic sends a new request.
        if (!frame.isAutoRefresh())
            getComments();
    }


}
