// Small working replacement for corelibs' AutoLoadMoreGridView: the GridView a PtrAutoLoadMoreLayout holds
// (loading more is done by the layout).
package com.corelibs.views.ptr.loadmore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AutoLoadMoreGridView extends GridView {
    public AutoLoadMoreGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
