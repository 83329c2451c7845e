/*
 * One chat message, with sender id, name, text, time and avatar link all as strings; the fixed
 * serialVersionUID keeps serialized copies readable after compatible changes.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

public class ChatBean implements Serializable {

	/**
	 * 医生人员信息，聊天人员属性
	 */
	private static final long serialVersionUID = 1L;
	public String id;
	public String name;
	public String content;
	public String time;
	/**
	 * 头像链接
	 */
	public String headerUrl;

}
