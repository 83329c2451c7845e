/*
 * Booking order that carries both contactsId and a full contacts object. Prices are strings except
 * the Number actuallyPaid, and int ids default to 0.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 预约订单
 */
public class SubmitOrderBean implements Serializable {

	public int id;
	/**
	 * 父单号
	 */
	public String number;
	/**
	 * 康复价格
	 */
	public String recoveryPrice;
	public Number actuallyPaid;
	public String doctorName;
	public String doctorImg;
	/**
	 * Contact id, kept apart from the embedded contacts object below; nothing here keeps the two
	 * in step.
	 */
	public int contactsId;
	/**
	 * 服务时间
	 */
	public String serviceDate;
	/**
	 * 评估价格
	 */
	public String assessPrice;
	public ContantsBean contacts;
	public String recoveryOrAssess;
	/**
	 * 优惠券id
	 */
	public int couponId;
	/**
	 * 关联消费项目
	 */
	public int projectId;
	/**
	 * 门店id
	 */
	public int shopId;
	public int memberId;
	public int doctorId;
	/**
	 * Another string amount, separate from recoveryPrice and assessPrice.
	 */
	public String money;

}
