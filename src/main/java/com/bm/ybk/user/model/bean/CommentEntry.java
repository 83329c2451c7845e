/*
 * Comment row held in RehabilitationStoreBean.comments; unlike most beans here, it does not
 * implement Serializable.
 */
package com.bm.ybk.user.model.bean;

/**
 * 评论
 *
 */
public class CommentEntry {
	
	/**
	 * 评论id,用与最新评论分页
	 */
	public int id;
	
	public String name;
	
	public String phone;
	public String headerUrl;
	/**
	 * 评论内容
	 */
	public String content;
	
	/**
	 * 评论时间
	 */
	public String time;
	
	/**
	 * 5星
	 */
	public int score;
}
