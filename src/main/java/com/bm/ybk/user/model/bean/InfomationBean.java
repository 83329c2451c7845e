/*
 * Health article summary; counts and createTime are strings, so parse them before sorting or
 * arithmetic.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 健康资讯
 */
public class InfomationBean implements Serializable {

	/**
	 * Article id held as long.
	 */
	public long id;
	/**
	 * 资讯标题
	 */
	public String title;
	/**
	 * 资讯介绍
	 */
	public String intro;
	/**
	 * 资讯配图
	 */
	public String img;
	/**
	 * 资讯内容
	 */
	public String content;
	/**
	 * 阅读次数
	 */
	public String counts;
	/**
	 * 创建时间
	 */
	public String createTime;

}
