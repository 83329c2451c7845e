package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 邀请奖励的用户
 */
public class AwardBean implements Serializable {

	/**
	 * 一级奖励
	 */
	public String firstAward;
	/**
	 * 二级奖励
	 */
	public String secondAward;
	/**
	 * 三级奖励
	 */
	public String thirdAward;
	/**
	 * 手机号码
	 */
	public String phone;

}
