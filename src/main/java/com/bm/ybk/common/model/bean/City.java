/*
 * Serializable city record with id, name, hot flag and modification date.
 */
package com.bm.ybk.common.model.bean;

import java.io.Serializable;

public class City implements Serializable{
    public long id;
    public String name;
    public int isHot;
    public String modifyDate;
}
