/*
 * Upload result holding an absolute url, a relative path and a reportIds string.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 图片对应的url
 */
public class ImagePathBean implements Serializable {

	public String url;
	public String relativePath;
	/**
	 * 表示此次返回的医生id
	 */
	public String reportIds;

}
