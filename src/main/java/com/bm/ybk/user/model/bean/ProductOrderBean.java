/*
 * Order summary row with project, technician, shop and payment data. recoveryPrice is a String
 * while assessPrice, projectPrice and actuallyPaid are Number, so each needs its own conversion
 * before arithmetic.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 产品订单
 */
public class ProductOrderBean implements Serializable {

	public int id;
	/**
	 * 项目Id
	 */
	public int projectId;
	/**
	 * 订单编号
	 */
	public String number;
	/**
	 * 订单状态
	 */
	public String status;
	/**
	 * 医生name
	 */
	public String doctorName;
	/**
	 * 订单日期
	 */
	public String orderDate;
	/**
	 * 实际支付金额
	 */
	public Number actuallyPaid;
	/**
	 * 商品名称
	 */
	public String projectName;
	/**
	 * 商品配图 
	 */
	public String picture;
	public String serviceDate;
	/**
	 *项目信息 康复（急性） 
	 */
	public String recoveryStandard;
	public String recoveryUnits;
	/**
	 * 评估（标准）
	 */
	public String assessStandard;
	public Number assessPrice;
	public String assessUnits;
	/**
	 * 订单类型
	 */
	public String orderType;
	/**
	 * 康复类别
	 */
	public String projectType;
	/**
	 * Shop name only; shopId below carries the numeric id.
	 */
	public String shopName;
	/**
	 * 健康套餐1、项目套餐2
	 */
	public String recoveryOrAssess;
	public Number projectPrice;
	/**
	 * 商铺Id
	 */
	public int shopId;
	/**
	 * 用户id
	 */
	public int memberId;
	/**
	 * 技师id
	 */
	public int doctorId;
	public String payType;
	public String doctorHeadImg;
	/**
	 * String price; parse it rather than calling Number methods.
	 */
	public String recoveryPrice;

}
