// Small working replacement for corelibs' BasePaginationPresenter: page number, size and count of a paged list.
package com.corelibs.base;

public abstract class BasePaginationPresenter<V extends BasePaginationView> extends BasePresenter<V> {
    private int pageNo = 1;
    private int pageSize = 10;
    private int pageCount = 1;

    /** reload: 从第一页开始; 否则翻到下一页, 已是最后一页时通知view并返回false */
    protected boolean doPagination(boolean reload) {
        if (reload) {
            pageNo = 1;
            return true;
        }
        if (pageNo >= pageCount) {
            view.onAllPageLoaded();
            return false;
        }
        pageNo++;
        return true;
    }

    protected int getPageNo() {
        return pageNo;
    }

    protected int getPageSize() {
        return pageSize;
    }

    protected void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
