/*
 * Holds the about-us text and a recharge-availability flag stored as a string code.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 关于我们说明
 */
public class AboutUsBean implements Serializable {

	public String content;
	/**
	 * 0:正常;1:未开放
	 */
	public String canRecharge;

}
