/*
 * Detail of a completed order, covering project, recovery and assessment pricing, payment,
 * technician, contact, shop and assessment reports. Amounts are Number, while dates, flags and
 * codes are strings.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 已经订单详情
 */
public class FinishOrderDetailBean implements Serializable {

	/**
	 * Order id; number below is the parent order number.
	 */
	public int id;
	/**
	 * 父单号
	 */
	public String number;
	/**
	 * 项目名称
	 */
	public String projectName;
	/**
	 * 护理项目类型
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
	/**
	 * 实际支付
	 */
	public Number actuallyPaid;
	/**
	 * 技师名字
	 */
	public String doctorName;
	public String doctorHeadImg;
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
	 * The order's contact data is kept as separate flat strings rather than as a ContantsBean.
	 */
	public String projectPicture;
	public String contactsName;
	public String contactsFullAddress;
	public String contactsDoorplate;
	public String contactsTelephone;
	/**
	 * 项目类型
	 */
	public String recoveryOrAssess;
	/**
	 * Typed as Project.ProdcutCommentBean, a non-static inner class, so code that builds one needs
	 * an enclosing Project, as in project.new ProdcutCommentBean().
	 */
	public Project.ProdcutCommentBean  comment;
	public String isDel;
	/**
	 * Report ids as one string, alongside the assessReportImgs array of image links.
	 */
	public String assessReportIds;
	public String archivesId;
	/**
	 * 评估报告
	 */
	public String[] assessReportImgs;
	/**
	 * Primitive int ids default to 0 when absent, unlike the nullable Integer doctorId and shopId
	 * in OrderDetailBean.
	 */
	public int doctorId;
	public int projectId;
	public String shopName;
	public String shopPicture;
	public int shopId;
	public int memberId;
	/**
	 * canConsult and remark are raw strings.
	 */
	public String canConsult;
	public String remark;

}
