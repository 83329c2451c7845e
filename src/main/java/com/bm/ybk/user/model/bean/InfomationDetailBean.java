/*
 * Despite its name, holds one comment on an article: the article's infoId, text, author, time, a
 * string commentType code and an int isShow flag.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 健康资讯详情
 * 
 */
public class InfomationDetailBean implements Serializable {

	public int id;
	/**
	 * 资讯id
	 */
	public int infoId;
	/**
	 * 评论内容
	 */
	public String content;
	/**
	 * 会员id
	 */
	public String memberId;
	/**
	 * 创建时间
	 */
	public String createTime;
	/**
	 * 2:后台用户;1:前台用户
	 */
	public String commentType;
	/**
	 * 0:不显示;1.显示
	 */
	public int isShow;
	/**
	 * 昵称
	 */
	public String nickName;
	/**
	 * Commenter's image link, next to nickName.
	 */
	public String img;

}
