/*
 * One balance-change record for a member. Every field, ids and amounts included, is a String, so
 * balance must be parsed before arithmetic.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 消费类型
 *
 */
public class ConsumptionBean implements Serializable {

	public String id;
	public String createDate;
	public String updateDate;
	public String remark;
	/**
	 * 余额
	 */
	public String balance;
	/**
	 * 充值金额
	 */
	public String genre;
	/**
	 * 充值方式
	 */
	public String changeType;
	public String memberId;
	public String memberType;

}
