/*
 * One page of the user's consult orders: paging numbers plus a list of ConsultBean. ConsultBean is
 * a non-static inner class, so each item keeps a reference to its enclosing page, and code that
 * creates one needs page.new ConsultBean().
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的咨询
 */
public class MineConsultBean implements Serializable {

	/**
	 * Paging ints default to 0 when absent.
	 */
	public int pageNo;
	public int pageSize;
	public int total;
	public int totalPage;
	/**
	 * Null until set, so check it before iterating.
	 */
	public List<ConsultBean> list;

	public class ConsultBean implements Serializable {

		public int id;
		/**
		 * 0 正常
		 * 1 退款
		 */
		public int status;
		/**
		 * 支付时间 未支付订单显示为''; 下单时间就显示下单时间;
		 */
		public String payDate;
		/**
		 * 剩余还可以发消息多长时间 距离 系统登录时间的分钟
		 */
		public int leftTime;
		/**
		 * diffTime and leftTime are ints here but strings in OrderDetailBean.
		 */
		public int diffTime;
		/**
		 * 是否评论过
		 * 0 未评论
		 */
		public String isComment;
		/**
		 * isFree is a string flag, like isComment.
		 */
		public String isFree;
		/**
		 * 医生名字
		 */
		public String doctorName;
		/**
		 * 医生头像
		 */
		public String doctorImg;
		/**
		 * 未读消息数
		 */
		public String noReadMsgNum;
		/**
		 * 费用
		 */
		public int consultPrice;
		/**
		 * 服务Id
		 */
		public int orderId;
		/**
		 * 订单日期
		 */
		public String orderDate;

	}
}
