/*
 * Technician card: id, icon, name, content and money, all strings.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 技师
 */
public class TechnicianBean implements Serializable {

	public String id;
	public String icon;
	public String name;
	public String content;
	public String money;

}
