package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 档案首页 的基本咨询
 */
public class ArchivesBean implements Serializable {

	/**
	 * Every field is a String, age and birthday included, so server values pass through unparsed.
	 * Parse them before comparing or computing.
	 */
	public String userName;
	/**医生*/
	public String doctorName;
	/**
	 * 订单号
	 */
	public String orderNumber;
	/**
	 * 啊~声
	 */
	public String sound;
	/**
	 * 共鸣声
	 */
	public String resonance;
	/**
	 * 口音
	 */
	public String mouth;
	/**
	 * 语言
	 */
	public String language;
	/**
	 * 评估
	 */
	public String evaluate;
	/**
	 * 性别
	 */
	public String sex;
	/**
	 * 出生
	 */
	public String birthday;
	/**
	 * 时间
	 */
	public String time;
	/**
	 * 年龄
	 */
	public String age;
	/**
	 * 语音表达
	 */
	public String articulation;
	/**
	 * 建议
	 */
	public String suggestion;
	/**
	 * 吸气
	 */
	public String achives;
	/**
	 * 呼气
	 */
	public String exhale;
	/**
	 * 备注
	 */
	public String other;
	/**
	 * 总结评估
	 */
	public String summary;
	/**
	 * 调查
	 */
	public String question;
	/**
	 * 目的
	 */
	public String prupose;
}
