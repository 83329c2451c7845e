package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 奖励推荐     首页信息
 *
 */
public class AwardRecommendBean implements Serializable {

	/**
	 * 显示标题内容
	 */
	public String content;
	/**
	 * 奖励人
	 */
	public String recommended;
	/**
	 * 所拥有积分
	 */
	public double rate1;
	/**
	 * 积分折算
	 */
	public int sumPoint1;
	/**
	 * 积分折算
	 */
	public int sumPoint2;
	/**
	 * 积分折算
	 */
	public int sumPoint3;
	/**
	 * 总好友数
	 */
	public int allFriendCounts;
	/**
	 * 总好友积分
	 */
	public int allFriendPointCounts;
	/**
	 * 密文
	 */
	public String ciphertext;

}
