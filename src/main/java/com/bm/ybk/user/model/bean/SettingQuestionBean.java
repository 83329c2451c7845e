/*
 * FAQ entry with question, answer content and an image link.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 常见问题
 */
public class SettingQuestionBean implements Serializable {

	public int id;
	/**
	 * 问题内容
	 */
	public String question;
	public String content;
	public String imgUrl;

}
