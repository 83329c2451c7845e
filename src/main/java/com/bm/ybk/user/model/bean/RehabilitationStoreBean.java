package com.bm.ybk.user.model.bean;

import java.util.List;

/**
 * 康复门店（详情）
 *
 */
public class RehabilitationStoreBean {

	/**
	 * 手机号码
	 */
	public String storePhone;
	/**
	 * 地址
	 */
	public String storeAddress;
	/**
	 * 介绍
	 */
	public String storeIntro;
	/**
	 * 评论数
	 */
	public String commentNum;
	/**
	 * 评论
	 */
	public List<CommentEntry> comments;
	/**
	 * 广告页面
	 */
	public List<Ad> ads;
	/**
	 * 项目
	 */
	public List<Project> projects;

}
