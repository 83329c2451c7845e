package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 通知系统
 */
public class SystemNoticeBean implements Serializable {

	/**
	 * 消息名称
	 */
	public String noticeName;
	/**
	 * 消息内容
	 */
	public String content;
	/**
	 * 消息类型
	 */
	public String notice_type;
	/**
	 * 消息推出时间
	 */
	public String operateDate;

}
