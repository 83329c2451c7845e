/*
 * A shop in the user's collection, with name, picture, address, phone and type as strings.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 我的收藏的门店数据
 *
 */
public class CollectionShopBean implements Serializable {

	public long id;
	/**
	 * 门店名称
	 */
	public String shopName;
	/**
	 * 门店图片
	 */
	public String picture;
	/**
	 * 门店地址
	 */
	public String shopAddress;
	/**
	 * 门店电话
	 */
	public String telephone;
	/**
	 * 门店类型
	 */
	public String shopType;
	/**
	 * Raw date string; parse it before comparing or sorting.
	 */
	public String date;

}
