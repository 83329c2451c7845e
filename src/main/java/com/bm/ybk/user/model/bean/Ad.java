/*
 * Ad data that also serves as a carousel item: it implements AdViewCircle.IAd, whose getImage
 * returns adImg, so a fetched ad can go straight to the view.
 */
package com.bm.ybk.user.model.bean;

import com.bm.ybk.common.widget.AdViewCircle;

import java.io.Serializable;

/**
 * 发现模块中商家图广告页
 */
public class Ad implements Serializable , AdViewCircle.IAd{

	public int id;
	/**
	 * 广告名字
	 */
	public String adName;
	/**
	 * 内容
	 */
	public String content;
	/**
	 * 广告类型
	 */
	public String rContent;
	/**
	 * 广告图片
	 */
	public String adImg;
	/**
	 * 广告位置
	 */
	public String adPosition;
	/**
	 * 连接参考文件或url
	 */
	public String linkRef;
	/**
	 * 链接
	 */
	public String linkSrc;
	/**
	 * 链接类型
	 */
	public String linkType;
	/**
	 * 充值金额
	 */
	public String sum;
	
	/**
	 * 是否允许充值
	 */
	public String isRecharge;
	
	/**
	 * Builds an ad in code with only the image and link set; every other field stays null or 0.
	 */
	public Ad(String imgUrl, String url) {
		adImg = imgUrl;
		linkSrc = url;
	}
	
	/**
	 * Image-only variant; linkSrc stays null.
	 */
	public Ad(String imgUrl) {
		adImg = imgUrl;
	}

	@Override
	public String getImage() {
		return adImg;
	}
}
