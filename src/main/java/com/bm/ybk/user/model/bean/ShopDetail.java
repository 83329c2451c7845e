/*
 * Shop detail with text fields, five separate image slots plus an image list, and the shop's
 * projects as Project entries.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店详情信息
 */
public class ShopDetail implements Serializable {

	public long id;
	public String shopName;
	/**
	 * 介绍
	 */
	public String intro;
	/**
	 * 门店地址
	 */
	public String shopAddress;
	/**
	 * 门店配图
	 */
	public String picture;
	/**
	 * 连接电话
	 */
	public String telephone;
	/**
	 * Five fixed image slots, each null unless filled.
	 */
	public String img1;
	public String img2;
	public String img3;
	public String img4;
	public String img5;
	/**
	 * 导航至此方法没有用到
	 */
	public List<String> imgs;
	/**
	 * 服务项目
	 */
	public List<Project> shopProject;

}
