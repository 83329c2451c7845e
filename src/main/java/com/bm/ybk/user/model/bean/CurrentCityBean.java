/*
 * City reference: numeric id and display name.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 当前city(首页需要的当前城市信息，此数据需要在启动时加载到内存中)
 */
public class CurrentCityBean implements Serializable {

	public int id;
	/**
	 * 城市名字
	 */
	public String name;

}
