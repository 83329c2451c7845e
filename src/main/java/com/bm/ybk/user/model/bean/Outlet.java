/*
 * Shop list entry with location, price range and images. Coordinates and prices are strings, so
 * parse them before any distance or range calculation.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店
 *
 */
public class Outlet implements Serializable {

	public long id;
	public String shopName;
	public String picture;
	public String intro;
	public String sex;
	public String date;
	public String majorId;
	public String projectId;
	/**
	 * 经度
	 */
	public String longitude;
	public String telephone;
	public String latitude;
	public String shopAddress;
	/**
	 * 距离没有用
	 */
	public String distance;
	public String shopType;
	public String createTime;
	/**
	 * 0-*
	 */
	public String timeFrame;
	/**
	 * startPrice and endPrice bound a price range as strings.
	 */
	public String startPrice;
	public String endPrice;
	/**
	 * 集合
	 */
	public List<String> imgs;

}
