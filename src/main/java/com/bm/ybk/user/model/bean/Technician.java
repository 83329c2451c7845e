/*
 * Technician list entry with location, price range, status code and profile text. sex and prices
 * are strings here, while TechnicianConsult holds sex as an int.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 技师信息
 */
public class Technician implements Serializable {

	public int id;
	public String distance;
	/**
	 * 在线咨询
	 */
	public String date;
	/**
	 * 在线状态
	 */
	public int type;
	/**
	 * 头像
	 */
	public String headImg;
	public String projectId;
	public String timeFrame;
	public String majorId;
	/**
	 * endPrice pairs with startPrice below to form a price range, both strings.
	 */
	public String endPrice;
	/**
	 * 性别
	 */
	public String sex;
	/**
	 * 多少人收藏
	 */
	public String counts;
	public String name;
	/**
	 * 工经历
	 */
	public String experience;
	public String startPrice;
	public String intro;
	/**
	 * 0:二甲;1:三甲
	 */
	public String doctorType;
	/**
	 * A single comment string, not a list.
	 */
	public String comment;

}
