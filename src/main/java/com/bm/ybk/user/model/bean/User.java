/*
 * Serializable record of one user account's profile, login and balance fields, all public and
 * mutable, with no validation.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

public class User implements Serializable {
	
	/**
	 * Unset int fields such as id, state, age, point and sex default to 0, and unset String fields
	 * default to null.
	 */
	public int id;
	
	public int state;
    public String nickName;

    public String cellphone;

    public int age;

    public String headImg;

    public String address;

    public int point;

    public String createDate;

    public String updateDate;

    public String insterest;

    public String isPush;

    public String isBan;

    public String lastLoginTime;
    
    public String lastLoginIp;

    public String balance;

    public String rongToken;
    
    public String alias;
    
    public String password;
    
    public String inviteCode;
    
    public int couponCount;
    
    public int sex;
    
	public String token;
	///用户头像路径
	public String headerImgRelativePath;
}
