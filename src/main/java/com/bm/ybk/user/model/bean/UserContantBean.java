/*
 * Serializable contact entry whose fields, including id and the isFirst flag, are all Strings.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

public class UserContantBean implements Serializable {

    public String id;
    public String name;
    public String phone;
    public String address;
    public String isFirst;
    public String area;
}
