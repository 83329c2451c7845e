// Small working replacement for corelibs' NoScrollingListView: a ListView as tall as all its rows (for use in a ScrollView).
package com.corelibs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollingListView extends ListView {
    public NoScrollingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
