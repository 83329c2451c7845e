/*
 * Serializable summary row for one archive, keyed by the int archivesId, with age kept as a
 * String.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

public class UserArchivesBean implements Serializable {

    public int archivesId;
    public String name;
    public String number;
    public String gender;
    public String birthday;
    public String age;
    public String doctorName;
    
    public String createTime;
}
