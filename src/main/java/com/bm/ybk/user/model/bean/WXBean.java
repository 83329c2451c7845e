/*
 * Serializable holder of thirteen String fields: return and result codes and messages, error
 * codes, app and merchant ids, nonce, signature, trade type, prepayId, codeUrl and deviceInfo.
 */
package com.bm.ybk.user.model.bean;

import java.io.Serializable;

public class WXBean implements Serializable {

    public String errCodeDes;
    public String resultCode;
    public String nonceStr;
    public String appid;
    public String sign;
    public String tradeType;
    public String errCode;
    public String returnCode;
    public String returnMsg;
    public String mchId;
    public String prepayId;
    public String codeUrl;


    public String deviceInfo;
}
