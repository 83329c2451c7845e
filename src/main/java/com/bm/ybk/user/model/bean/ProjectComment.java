package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 项目动态
 *
 */
public class ProjectComment extends Comment implements Serializable {

	/**
	 * 真实姓名
	 */
	public String technicianName;
	/**
	 * 头像
	 */
	public String technicianAvatar;

}
