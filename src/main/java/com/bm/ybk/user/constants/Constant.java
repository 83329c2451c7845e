package com.bm.ybk.user.constants;

/**
 * 微信支付前设置，支付结果页读取
 */
public class Constant {
    // 0：支付，其他：充值
    public static int WXPAY_TYPE;
    // 本次支付/充值金额
    public static String money;
}
