// Small working replacement for corelibs' BasePaginationView: a view whose list is loaded page by page.
package com.corelibs.base;

public interface BasePaginationView extends BaseView {
    void onLoadingCompleted();

    void onAllPageLoaded();
}
