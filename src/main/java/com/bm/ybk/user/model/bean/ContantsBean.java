/*
 * A saved contact for bookings, with identity, address, guardian and flag fields; SubmitOrderBean
 * embeds one as contacts.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 联系人信息
 *
 */
public class ContantsBean implements Serializable {

	public int id;
	public String name;
	public String sex;
	public String idCard;
	/**
	 * 选择的在职
	 */
	public String fullAddress;
	public String doorplate;
	public String telephone;
	/**
	 * 出生年月
	 */
	public String birthday;
	/**
	 * 服务人员
	 */
	public String servicerName;
	/**
	 * 监护人身份证号
	 */
	public String guardianIdCard;
	/**
	 * 关系
	 */
	public String relation;
	/**
	 * 删除
	 */
	public String isDel;
	/**
	 * Owning member's id as an int, while the isDel and isDefault flags are strings compared with
	 * equals, not ==.
	 */
	public int memberId;
	/**
	 * 默认地址 0:不是默认地址； 1：默认
	 */
	public String isDefault;

}
