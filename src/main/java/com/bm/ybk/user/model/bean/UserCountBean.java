/*
 * Serializable holder for a total count as a String, plus a String array.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

public class UserCountBean implements Serializable {
    //总消耗
    public String count;

    public String[] list;
}
