/*
 * Subclass of LinearLayoutManager for a RecyclerView nested in a ScrollView. It is built only from
 * a Context, so it keeps the parent's default vertical layout.
 */
package com.bm.ybk.user.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 用于嵌套在ScrollView中的RecyclerView
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
