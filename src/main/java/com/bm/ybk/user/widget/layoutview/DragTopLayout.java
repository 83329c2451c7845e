/*
 * Vertical LinearLayout holding a top view above the content, with a touchMode flag that callers
 * set to say whether the content currently allows dragging the top.
 */
package com.bm.ybk.user.widget.layoutview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 顶部视图 + 下方内容视图，竖直排列；touchMode表示内容视图当前是否允许拖动顶部
 */
public class DragTopLayout extends LinearLayout {

    private boolean touchMode = true;

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTouchMode(boolean touchMode) {
        this.touchMode = touchMode;
    }
}
