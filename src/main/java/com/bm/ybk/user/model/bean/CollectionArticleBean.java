/*
 * One saved article in the user's collection; counts and createTime stay strings as received.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 我的收藏的咨讯
 *
 */
public class CollectionArticleBean implements Serializable {

	public long id;
	public String img;
	public String title;
	public String counts;
	public String content;
	public String createTime;
	/**
	 * 0:收藏；1:点赞
	 */
	public String infoType;

}
