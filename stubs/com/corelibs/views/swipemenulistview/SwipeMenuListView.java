// Small working replacement for corelibs' SwipeMenuListView: a plain ListView (no swipe menu is used).
package com.corelibs.views.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
