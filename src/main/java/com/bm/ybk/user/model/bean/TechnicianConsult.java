/*
 * Technician profile for booking and consults, with contact, ratings, counts, review state,
 * pricing and location. Most numbers arrive as strings, while sex and orderNo are ints. comment is
 * a list of Project.ProdcutCommentBean that is null until set.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 技师预约
 *
 */
public class TechnicianConsult implements Serializable {

	public int id;
	public String phone;
	public String doctorName;
	public String headImg;
	public String location;
	public String times;
	public String rate;
	/**
	 * 邀请人数
	 */
	public String cqsw;
	/**
	 * 距离
	 */
	public String distances;
	/**
	 * Count strings; parse them before arithmetic.
	 */
	public String collCounts;
	public String commentCounts;
	public String address;
	/**
	 * 项目key
	 */
	public String projectKey;
	/**
	 * 同一个界面展示不同的形式
	 */
	public int orderNo;
	public String doctorType;
	public String experience;
	/**
	 * 价格
	 */
	public String price;
	/**
	 * 可疑咨询
	 */
	public String canConsult;
	/**
	 * 评论
	 */
	public List<Project.ProdcutCommentBean> comment;
	/**
	 * 0-、待审核
	 * 1、审核通过
	 * 2、审核不通过
	 * 3、离职
	 */
	public String state;
	public String intro;
	/**
	 * 值为0是男，值为1的时候是女
	 */
	public int sex;
	public String isSystem;
	/**
	 * A single string, not a list as in Outlet.
	 */
	public String imgs;
	public String createTime;
	public String cardImg;
	public String counts;
	public String reward;
	public String checkedTime;
	/**
	 * Coordinates as strings, unlike LocationBean's Double pair; parse them before use on a map.
	 */
	public String longitude;
	public String latitude;
	/**
	 * 审核不过的原因
	 */
	public String reason;

}
