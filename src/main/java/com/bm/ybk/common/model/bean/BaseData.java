/*
 * Generic response envelope: status, message, code, page info and a typed data payload.
 */
package com.bm.ybk.common.model.bean;

import java.io.Serializable;

/**
 * 基类实体
 */
public class BaseData<T> implements Serializable{
	public int status;
	public String msg;
	public T data;
	public Page page;
	public String code;
}
