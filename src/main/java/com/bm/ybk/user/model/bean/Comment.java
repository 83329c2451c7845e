/*
 * Base comment record with a 1–5 score; ProjectComment extends it with a technician name and
 * avatar.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 评论 （例如门店、项目、用户等对应的评论）
 *
 */
public class Comment implements Serializable {

	public long id;
	public String content;
	public String date;
	public String userPhone;
	/**
	 * 1~5
	 */
	public int score;

}
