/*
 * Project offered by a technician, with separate standard, price and unit for recovery and for
 * assessment, plus string booking flags. Prices are declared as Number, so read them with
 * doubleValue() or similar; the concrete subclass depends on what fills the object.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 技师项目(根据id 去查找项目详情下面是详情)
 *
 */
public class DoctorProjectBean implements Serializable {

	public int id;
	/**
	 * 项目名称
	 */
	public String projectName;
	/**
	 * 项目康复类型
	 */
	public String projectType;
	/**
	 * 康复基准
	 */
	public String recoveryStandard;
	/**
	 * 康复金额
	 */
	public Number recoveryPrice;
	/**
	 * 康复单位
	 */
	public String recoveryUnits;
	/**
	 * 评估基准
	 */
	public String assessStandard;
	/**
	 * 评估金额
	 */
	public Number assessPrice;
	/**
	 * 评估单位
	 */
	public String assessUnits;
	/**
	 * 项目配图
	 */
	public String picture;
	/**
	 * Plain text introduction; canAssess and canRecovery that follow are string codes.
	 */
	public String intro;
	/**
	 * 是否能预约评估项目（0：可以，1：不可以
	 */
	public String canAssess;
	/**
	 * 是否能预约康复项目（0：可以，1：不可以
	 */
	public String canRecovery;

}
