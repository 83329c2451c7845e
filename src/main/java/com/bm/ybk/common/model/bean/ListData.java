/*
 * Generic serializable paged list result with paging counts, money-related strings, a rating
 * string and four typed lists.
 */
package com.bm.ybk.common.model.bean;

import java.io.Serializable;
import java.util.List;

public class ListData<T> implements Serializable {
    public String balance;
    public String money;
    public int total;
    public int counts;
    public int pageSize;
    public int pageNo;
    public int totalPage;
    public String goodRate;
    public List<T> list;
    public List<T> serviceDate;
    public List<T> time;
    public List<T> commentList;
}
