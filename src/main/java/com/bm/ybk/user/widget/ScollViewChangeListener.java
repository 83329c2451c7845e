/*
 * ScrollView that forwards each scroll change to one registered listener, passing itself along
 * with the new and old offsets.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 回调滚动位置的ScrollView
 */
public class ScollViewChangeListener extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public ScollViewChangeListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, it scrolls like a plain ScrollView; setting a listener replaces
        // the previous one.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ScollViewChangeListener scrollView, int x, int y, int oldx, int oldy);
    }
}
