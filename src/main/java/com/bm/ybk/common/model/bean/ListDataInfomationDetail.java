/*
 * Serializable record that combines one item's fields (title, intro, image, content, types,
 * display and delete flags, timestamps) with paging counts and a typed list of comments.
 */
package com.bm.ybk.common.model.bean;

import java.io.Serializable;
import java.util.List;

public class ListDataInfomationDetail<T> implements Serializable {

    public int counts;
    public int isShow;
    public int orderno;
    public int pageNo;
    public String type;

    public String infoType;
    public String intro;
    public String img;
    public String title;

    public String updateTime;
    public int id;
    public int totalPage;
    public int total;
    public int pageSize;
    public int isImportant;
    public int isDel;
    public String createTime;
    public String content;
    public List<T> comment;
}
