/*
 * Badge counts for order states, all strings, so parse them before summing or comparing to zero.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 订单状态显示
 */
public class OrderCountBean implements Serializable {

	public String consultCount;
	/**
	 * 待付款
	 */
	public String waitPayCount;
	/**
	 * 待评价
	 */
	public String waitCommentCount;
	/**
	 * 待服务
	 */
	public String waitServiceCount;
	/**
	 * 待记录
	 */
	public String waitRecordCount;

}
