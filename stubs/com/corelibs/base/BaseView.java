// Small working replacement for corelibs' BaseView: what every MVP view offers its presenter.
package com.corelibs.base;

import android.content.Context;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void showSingleRequestLoading();

    Context getViewContext();
}
