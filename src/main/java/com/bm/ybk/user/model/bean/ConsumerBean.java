/*
 * Delivery contact whose fields are all strings, so age must be parsed before numeric use.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 收货地址
 *
 */
public class ConsumerBean implements Serializable {

	public String name;
	public String age;
	public String phone;
	public String address;
	public String memo;

}
