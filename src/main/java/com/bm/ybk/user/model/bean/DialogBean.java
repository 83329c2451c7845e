/*
 * Dialog payload that pairs an int type code with an id and a title.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 供返回信息使用
 */
public class DialogBean implements Serializable {

	public int id;
	/**
	 * 订单：1
	 * 关于订单：2
	 * 服务暂停:3
	 */
	public int type;
	public String title;

}
