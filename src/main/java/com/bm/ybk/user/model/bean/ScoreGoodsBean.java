/*
 * Item redeemable for points: id, title, int point cost, content and cover image.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

public class ScoreGoodsBean implements Serializable {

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
	 * 内容
	 */
	public String content;
	/**
	 * 封面图
	 */
	public String cover;

}
