package com.bm.ybk.user.model.bean;

import java.io.Serializable;

public class UserCommentBean implements Serializable {
    /**
     * id : 0
     * doctorId : 0
     * projectId : 0
     * doctorOrShop : 1
     * shopId : 9
     * memberId : 0
     * orderId : 0
     * projectName : ""
     * doctorName : ""
     * shopName : ""
     * headImg :
     * nickName : ""
     * gondRate : "78%"
     * content : "make eco your way of life"
     * counts : "78.6万"
     * createDate : "2017-09-25 12:35:23"
     * score : 4
     */

    public int id;
    /**
     * gondRate and counts are display text such as "78%" and "78.6万", so they stay Strings rather
     * than numbers.
     */
    public int doctorId;
    public int projectId;
    /**
     * The sample value is 1, but the field is a String; compare it as text.
     */
    public String doctorOrShop;
    public int shopId;
    public int memberId;
    public int orderId;
    public String projectName;
    public String doctorName;
    public String shopName;
    public String headImg;
    public String nickName;
    public String gondRate;
    public String content;
    public String counts;
    public String createDate;
    public int score;
}
