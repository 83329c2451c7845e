// Small working replacement for corelibs' BaseInnerViewHolder: binds its @Bind fields to the given view.
package com.corelibs.base;

import android.view.View;

import butterknife.ButterKnife;

public class BaseInnerViewHolder {
    private final View view;

    public BaseInnerViewHolder(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
    }

    public View getView() {
        return view;
    }
}
