/*
 * Two raw string flags, type and is_popup.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

/**
 * 项目是否成功
 */
public class ProjuctTestBean  implements Serializable {

	public String type;
	public String is_popup;

}
