/*
 * Service detail for a technician: avatar, consult flag and price, counts, experience,
 * qualifications and intro.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务详情
 */
public class ServerDetailBean implements Serializable {

	public String headImg;
	public String canConsult;
	public int giveCounts;
	public int collCounts;
	/**
	 * consultPrice is a String, while the counts around it are ints.
	 */
	public String consultPrice;
	/**
	 * 从业年限
	 */
	public String experience;
	public int consultCounts;
	public int commentCount;
	/**
	 * Null until set, so check it before iterating.
	 */
	public List<String> qualification;
	public String name;
	public String intro;
	public int id;

}
