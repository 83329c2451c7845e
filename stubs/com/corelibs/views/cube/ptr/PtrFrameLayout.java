// Small working replacement for corelibs' (Ultra-Pull-To-Refresh) PtrFrameLayout: a FrameLayout that knows whether
// the refresh under way was started from code (auto refresh) rather than by a pull.
package com.corelibs.views.cube.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {
    protected boolean autoRefresh;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }
}
