/*
 * One function-test record: long id, int senses id, test name, creation time and result string.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 功能检测
 */
public class TestBean implements Serializable {

	public long id;
	public int sensesId;
	/**
	 * 测试名称
	 */
	public String name;
	public String createTime;
	/**
	 * 结果
	 */
	public String result;

}
