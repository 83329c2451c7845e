/*
 * Reports the vertical scroll offset to a listener while the user drags and while the content
 * keeps moving after release. Each touch event reports the current offset. On ACTION_UP a handler
 * checks getScrollY every 5 ms and reports each reading, stopping once a check finds the offset
 * unchanged since the one before it.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 监听滚动的scollView
 */
public class ScollViewListenerView extends ScrollView {
    private OnScrollListener onScrollListener;

    public ScollViewListenerView(Context context) {
        this(context, null);
    }

    public ScollViewListenerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScollViewListenerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        void onScroll(int y);
    }

    /**
     * Shared by the touch handler and the handler's checks; each check compares the current offset
     * with it to decide whether scrolling has stopped.
     */
    private int lastScrollY;

    /**
     * A Handler built with no arguments uses the looper of the thread that creates the view, so
     * its messages run on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int scrollY = ScollViewListenerView.this.getScrollY();

            // 此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
            }
            if (onScrollListener != null) {
                onScrollListener.onScroll(scrollY);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {


        // Recording the offset on each touch means the first check after release compares against
        // the offset at the moment of release.
        if (onScrollListener != null) {
            lastScrollY = this.getScrollY();
            onScrollListener.onScroll(lastScrollY);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Only the finger lifting starts the checks, since the content may keep moving on
                // its own after that.
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
                break;
        }
        // The event still goes to ScrollView, so normal scrolling and flinging are not affected.
        return super.onTouchEvent(ev);
    }
}
