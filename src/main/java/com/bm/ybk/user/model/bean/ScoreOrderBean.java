/*
 * Points-redemption order: the goods' title, cost and cover copied in, pointProductId for the
 * goods, plus delivery details, creation time and remark.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

public class ScoreOrderBean implements Serializable {

	public int id;
	/**
	 * 标题
	 */
	public String title;
	/**
	 * 积分
	 */
	public int point;
	/**
	 * 封面图
	 */
	public String cover;
	/**
	 * 积分商品id
	 */
	public int pointProductId;
	/**
	 * 快照
	 */
	public String name;
	/**
	 * Delivery details next to the name snapshot, all strings.
	 */
	public String doorplate;
	public String address;
	public String phone;
	/**
	 * 创建时间
	 */
	public String createDate;
	public String remark;

}
