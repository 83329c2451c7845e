package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 收藏点击事件监听
 */
public class CollectionBean implements Serializable {

	/**
	 * 控制是否需要掉头界面
	 */
	public String effective;

}
