// Small working replacement for corelibs' SlideListView: a plain ListView (no member of the slide menu is used).
package com.corelibs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SlideListView extends ListView {
    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
