/*
 * Detail of an unfinished order. It is close to FinishOrderDetailBean but adds isComment, name,
 * diffTime and leftTime, and holds doctorId and shopId as nullable Integer.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 订单详情(未完成订单)
 */
public class OrderDetailBean implements Serializable {

	public int id;
	/**
	 * 该字段表示已经评论了
	 */
	public String isComment;
	/**
	 * 父单号
	 */
	public String number;
	/**
	 * 项目名称
	 */
	public String projectName;
	/**
	 * 护理项目类病
	 */
	public String projectType;
	/**
	 * 康复标准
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
	 * 评估标准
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
	 * 项目价格
	 */
	public Number projectPrice;
	public String doctorName;
	public String doctorHeadImg;
	/**
	 * 实际支付
	 */
	public Number actuallyPaid;
	/**
	 * 订单时间
	 */
	public String orderDate;
	/**
	 * 服务时间
	 */
	public String serviceDate;
	/**
	 * 支付方式
	 */
	public String payType;

	/**
	 * Contact snapshot kept as flat strings; name below is a separate field from contactsName.
	 */
	public String projectPicture;
	public String contactsName;
	public String contactsFullAddress;
	public String contactsDoorplate;
	public String contactsTelephone;
	public String name;
	/**
	 * 康复还是评估项目类型
	 */
	public String recoveryOrAssess;
	public String isDel;
	/**
	 * diffTime and leftTime are strings here, whereas MineConsultBean.ConsultBean holds them as
	 * ints.
	 */
	public String diffTime;
	public String assessReportIds;
	public String archivesId;

	/*
	 * 评估报告图片
	 */
	public String[] assessReportImgs;
	/**
	 * Integer, not int, so it may be null; unboxing a null into an int throws
	 * NullPointerException.
	 */
	public Integer doctorId;
	public int projectId;
	public String shopName;
	public String shopPicture;
	public Integer shopId;
	public int memberId;
	public String canConsult;
	
	public String leftTime;
	
	/**
	 * Same non-static inner comment type as in FinishOrderDetailBean; creating one in code needs
	 * an enclosing Project.
	 */
	public Project.ProdcutCommentBean  comment;
	
	public String remark;

}
