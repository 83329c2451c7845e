/*
 * Wrapper for a single image URL string.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 图像信息
 *
 */
public class ImageBean implements Serializable {

	public String imageUrl;

}
