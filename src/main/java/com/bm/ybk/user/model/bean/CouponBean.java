/*
 * Coupon with validity dates, amount, usage state and count, all strings except id; compare isUsed
 * codes with equals.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 优惠券
 *
 */
public class CouponBean implements Serializable {

	public int id;
	public String startDate;
	public String endDate;
	/**
	 * 金额
	 */
	public String money;
	/**
	 * 0：未使用；1：已使用；2:已过期
	 */
	public String isUsed;
	/**
	 * 优惠券数量
	 */
	public String couponCount;

}
