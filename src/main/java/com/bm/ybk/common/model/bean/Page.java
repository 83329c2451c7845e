/*
 * Carries pagination state as three public ints: the current page number, the page size and the
 * total page count, all set together by the single constructor.
 */
package com.bm.ybk.common.model.bean;

import java.io.Serializable;

/**
 * 分页信息
 */
public class Page implements Serializable {
    public int pageNo;
    public int pageSize;
    public int totalPage;

    public Page(int pageNo, int pageSize, int totalPage) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.totalPage = totalPage;
    }
}
