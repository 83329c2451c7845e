/*
 * Serializable points-change record: id is a long, but changePoint, genre, remark and createDate
 * are Strings, so parse them before doing arithmetic.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

public class UserScoreHistoyBean implements Serializable {
    /**
     * id : 1
     * changePoint : 20
     * genre : 3
     * remark : 积分调整
     * createDate : 2015-04-07 20:30:37
     */

    public long id;
    public String changePoint;
    public String genre;
    public String remark;
    public String createDate;
}
