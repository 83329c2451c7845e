// Small working replacement for corelibs' PtrAutoLoadMoreLayout: holds one list view (its first child); a pull down
// at the list's top or setRefreshing() asks the callback to refresh, reaching the list's last item asks it to load more.
package com.corelibs.views.ptr.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

import com.corelibs.views.cube.ptr.PtrFrameLayout;

public class PtrAutoLoadMoreLayout<T extends AbsListView> extends PtrFrameLayout implements AbsListView.OnScrollListener {
    private T ptrView;
    private RefreshLoadCallback callback;
    private boolean refreshing, loading, loadingEnabled = true;
    private float downY;

    public PtrAutoLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ptrView = (T) getChildAt(0);
        ptrView.setOnScrollListener(this);
    }

    public T getPtrView() {
        return ptrView;
    }

    public void setRefreshLoadCallback(RefreshLoadCallback callback) {
        this.callback = callback;
    }

    public void setRefreshCallback(RefreshLoadCallback callback) {
        this.callback = callback;
    }

    /** 代码发起的刷新: isAutoRefresh()为true直到complete() */
    public void setRefreshing() {
        autoRefresh = true;
        refresh();
    }

    private void refresh() {
        refreshing = true;
        if (callback != null) callback.onRefreshing(this);
    }

    public void complete() {
        refreshing = loading = autoRefresh = false;
    }

    public void enableLoading() {
        loadingEnabled = true;
    }

    public void disableLoading() {
        loadingEnabled = loading = false;
    }

    private void loadMore() {
        if (callback == null || !loadingEnabled || loading || refreshing) return;
        loading = true;
        callback.onLoading(this);
    }

    private boolean atEnd() {
        return ptrView.getCount() > 0 && ptrView.getLastVisiblePosition() >= ptrView.getCount() - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && atEnd()) loadMore();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem > 0 && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) loadMore();
    }

    // 下拉: 列表在顶部时向下拖动超过一定距离即刷新
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getAction() == MotionEvent.ACTION_MOVE && !refreshing && ptrView != null
                && !ptrView.canScrollVertically(-1)
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * A pull here only starts a refresh when the finger lifts more than 60 dp below where it went
     * down. Unlike Ultra-Pull-To-Refresh's PtrFrameLayout, nothing follows the finger: no header
     * is shown and the list is not moved.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing
                && ev.getY() - downY > getResources().getDisplayMetrics().density * 60) {
            refresh();
        }
        return true;
    }

    public interface RefreshLoadCallback {
        void onRefreshing(PtrFrameLayout frame);

        void onLoading(PtrFrameLayout frame);
    }
}
