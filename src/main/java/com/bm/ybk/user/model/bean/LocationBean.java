/*
 * Map marker data with title, description and boxed Double coordinates.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 技师(首页)经纬度
 */
public class LocationBean implements Serializable {

	public String title;
	public String discript;
	/**
	 * Boxed Double may be null, and unboxing a null into double throws NullPointerException.
	 */
	public Double longitude;
	public Double latitude;

}
