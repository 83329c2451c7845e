/*
 * Serializable coupon record; id, money, time and state are all Strings, even the numeric ones.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

public class UserCouponBean implements Serializable {
    /**
     * id : 7
     * money : 120
     * time : 2017年12月12日
     * state : 1
     */

    public String id;
    public String money;
    public String time;
    public String state;
}
