package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 收藏 的技师
 *
 */
public class CollectionTechnicianBean implements Serializable {

	/**
	 * rate, times, counts and distances are Strings. list is a single String, not a collection.
	 */
	public int id;
	public String doctorName;
	/**
	 * 职称
	 */
	public String title;
	/**
	 * 头像链接
	 */
	public String headImg;
	/**
	 * 个人介绍
	 */
	public String intro;
	/**
	 * 工作经验
	 */
	public String experience;
	/**
	 * 好评率
	 */
	public String rate;
	/**
	 * 技师尝试
	 */
	public String times;
	/**
	 * 技师收藏 
	 */
	public String comment;
	/**
	 * 技师距离
	 */
	public String distances;
	/**
	 * 对应的标签
	 */
	public String list;
	/**
	 * 用户多少人收藏
	 */
	public String counts;

}
