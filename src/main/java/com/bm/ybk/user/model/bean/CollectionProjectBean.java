/*
 * A project in the user's collection. recoveryPrice is a String here, unlike DoctorProjectBean's
 * Number, so parse it before doing arithmetic.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 收藏的项目
 * 
 */
public class CollectionProjectBean implements Serializable {

	/**
	 * Numeric id held as long.
	 */
	public long id;
	/**
	 * 项目名称
	 */
	public String projectName;
	/**
	 * 项目类别
	 */
	public String projectType;
	/**
	 * 康复金额
	 */
	public String recoveryPrice;
	/**
	 * 康复单位
	 */
	public String recoveryUnits;
	/**
	 * 项目配图
	 */
	public String picture;
	/**
	 * 挑选
	 */
	public String choice;
	/**
	 * 康复标准
	 */
	public String recoveryStandard;
	/**
	 * 介绍
	 */
	public String intro;

}
