/*
 * Customer-service phone record: int id and the number as a string.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 客服电话
 */
public class SettingPhoneBean implements Serializable {

	public int id;
	public String serviceTel;

}
