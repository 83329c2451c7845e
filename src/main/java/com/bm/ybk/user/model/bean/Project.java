/*
 * Bookable project with recovery and assessment pricing, images, rating and comments. It also
 * defines ProdcutCommentBean, the comment type reused by FinishOrderDetailBean, OrderDetailBean
 * and TechnicianConsult. recoveryPrice is a String and assessPrice a Number, so they need
 * different conversions.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目
 */
public class Project implements Serializable {

	/**
	 * Id of this record; projectId further down holds the snapshot project's id.
	 */
	public int id;
	/**
	 * 项目名称
	 */
	public String projectName;
	/**
	 * 康复基准
	 */
	public String recoveryStandard;
	/**
	 * 康复金额
	 */
	public String recoveryPrice;
	/**
	 * 评估基准
	 */
	public String assessStandard;
	/**
	 * 评估金额
	 */
	public Number assessPrice;
	/**
	 * 康复单位
	 */
	public String recoveryUnits;
	/**
	 * 评估单位
	 */
	public String assessUnits;
	public String intro;
	public String link;
	/**
	 * 项目配图 此字段没有用 直接引用imgs
	 */
	public String picture;
	public String status;
	/**
	 * 相关疾病
	 */
	public String major;
	/**
	 * 注意事项
	 */
	public String ordersNotice;
	/**
	 * 禁忌
	 */
	public String tabooRemind;
	/**
	 * 推荐、快速、通用、特色 （0 推荐、1 快速、2 通用、3 特色）
	 */
	public String projectType;
	public String projectDetail;
	public String assessDetail;
	/**
	 * 0 项目; -1  套餐项目; 大于0 表示具体套餐id
	 */
	public int type;
	/**
	 * 购买此项目的人数
	 */
	public int chooseCount;
	/**
	 * 好评率
	 */
	public String goodRate;
	/**
	 * imgs
	 */
	public List<String> imgs;
	/**
	 * Comment entries; null until filled, so check before iterating.
	 */
	public List<ProdcutCommentBean> commentList;
	
	
	/**
	 * 快照项目id
	 */
	public int projectId;
	/**
	 * 是否能预约评估项目（0：不可以，1：可以）
	 */
	public String canAssess;
	/**
	 * 评论数
	 */
	public String counts;
	
	/**
	 * Non-static inner class: each instance holds a hidden reference to its enclosing Project,
	 * Java serialization writes that Project out with it, and creating one in code takes
	 * project.new ProdcutCommentBean().
	 */
	public class ProdcutCommentBean implements Serializable{
		/**
		 * 0 表示评论项目
		 */
		public String doctorOrShop;
		/**
		 * The shop, doctor and member ids tie the review to what was reviewed; doctorOrShop above
		 * marks the kind of target.
		 */
		public String shopName;
		public String gondRate;
		public int memberId;
		public int doctorId;
		public int shopId;
		public String nickName;
		public String headImg;
		public int id;
		public String projectName;
		public String doctorName;
		public String counts;
		/**
		 * 评论内容
		 */
		public String content;
		public String createDate;
		/**
		 * 订单id
		 */
		public int orderId;
		/**
		 * Together with orderId, ties the review to one order's project.
		 */
		public int projectId;
		/**
		 * 1-5
		 */
		public int score;
	}
}
