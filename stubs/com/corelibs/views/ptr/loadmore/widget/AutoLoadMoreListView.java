// Small working replacement for corelibs' AutoLoadMoreListView: the ListView a PtrAutoLoadMoreLayout holds
// (loading more is done by the layout).
package com.corelibs.views.ptr.loadmore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoLoadMoreListView extends ListView {
    public AutoLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
