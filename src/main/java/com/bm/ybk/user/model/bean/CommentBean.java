/*
 * Commenter list entry: name, time, text, int id and avatar link.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 评论人员 
 */
public class CommentBean implements Serializable {

	public String name;
	public String time;
	public String content;
	public int id;
	/**
	 * 头像链接
	 */
	public String headerUrl;

}
