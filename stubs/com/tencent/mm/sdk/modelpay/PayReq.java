// Stand-in for the WeChat SDK's PayReq: the payment request UserRechargePayActivity sends through IWXAPI.sendReq.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Holds only appId and prepayId; the SDK's PayReq also carries partnerId, nonceStr, timeStamp,
 * packageValue and sign.
 */
public class PayReq extends BaseReq {
    public String appId;
    public String prepayId;
}
