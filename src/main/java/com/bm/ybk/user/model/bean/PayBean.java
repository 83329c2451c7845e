/*
 * Payload of checkIsSettingPassword: a single string count for whether a payment password exists.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 支付系列(密码是否设置)
 */
public class PayBean implements Serializable {

	public String count;

}
