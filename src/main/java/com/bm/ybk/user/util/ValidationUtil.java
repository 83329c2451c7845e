/*
 * Offers static checks on user input strings and builds image URLs from server-relative picture
 * identifiers.
 */
package com.bm.ybk.user.util;

import com.bm.ybk.user.App;

/**
 * 验证帮助类
 */
public class ValidationUtil {
	/**
	 * 手机验证规则和银行卡规则是一致的11位
	 * 
	 * @param phoneStr
	 * @return 是否是合法的手机账号
	 */
	public static boolean validatePhone(String phoneStr) {
		// Requires exactly 11 digits, a leading 1 and a second digit of 3 to 9; a null argument
		// throws NullPointerException.
		String phoneReg = "^1[3456789]\\d{9}$";
		return phoneStr.matches(phoneReg);
	}

    /**
     * 验证字符串不为空
     */
    public static boolean validateStringNotNull(String text) {
        // Whitespace-only text and the literal strings "null" and "NULL" count as empty.
        if (text == null || text.trim().equals("") || text.equals("null") || text.equals("NULL"))
           return false;
        return true;
    }

    /**
     * 验证两个字符串相等
     */
    public static boolean validateStringIsSame(String t1 , String t2) {
        return t1.equals(t2);
    }

    /**
     * 验证年龄大于0，不合法时返回 true
     */
    public static boolean invalidateAge(String text) {
        if (text == null || text.trim().equals("") || text.equals("null") || text.equals("NULL"))
            return true;
        else {
            try {
                // Only a positive whole number passes: "25" returns false, while "0", "-3", "2.5"
                // or a number too large for a long return true.
                long age = Long.parseLong(text);
                if(age > 0)
                    return false;
            }
            catch (NumberFormatException e) {
            }

            return true;
        }
    }

    /**
     * 获取图片的url
     * @param urlTail 此字段为图片标识，不是真实的图片url
     */
    public static String getPicUrl(String urlTail) {
        String url = "";
        if(validateStringNotNull(urlTail)) {
            if(urlTail.startsWith("http://"))
                url = urlTail;
            else
                url = App.getServer() + "yibk-app/" + urlTail;
        }

        return url;
    }

    /**
     * 获取当前的文字内容
     */
    public static String getCurrentStr(String content) {
        if(validateStringNotNull(content))
            return content;
        return "";
    }
}
