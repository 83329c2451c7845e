/*
 * One technician service time slot split into year, date, week, day, time and frame strings;
 * isChoose holds the text "true" or "false", so read it with Boolean.parseBoolean or equals.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 技师服务时间
 */
public class ProjuctTimeBean implements Serializable {

	public int id;
	public String year;
	public String date;
	/**
	 * 星通
	 */
	public String week;
	public String day;
	public String time;
	public String timeFrame;
	/**
	 * true false
	 */
	public String isChoose;

}
