/*
 * Service item with id, title, money and description, all strings.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 商品服务项目
 */
public class ServerProjuctBean implements Serializable {

	public String id;
	public String title;
	public String money;
	public String discript;

}
