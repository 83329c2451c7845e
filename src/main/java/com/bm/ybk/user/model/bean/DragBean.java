/*
 * A single drag flag that is false until set; not Serializable.
 */
package com.bm.ybk.user.model.bean;

public class DragBean {

	public boolean drag;
}
