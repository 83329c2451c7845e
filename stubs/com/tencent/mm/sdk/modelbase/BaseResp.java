// Stand-in for the WeChat SDK's BaseResp: WeChat's answer to the app (errCode 0 paid, -1 failed, -2 cancelled;
// type 5 a payment). IWXAPI.handleIntent reads it from the intent extras EXTRA_ERR_CODE / EXTRA_TYPE.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public static final String EXTRA_ERR_CODE = "wxapi_errCode";
    public static final String EXTRA_TYPE = "wxapi_type";

    public int errCode;
    private final int type;

    public BaseResp(int errCode, int type) {
        this.errCode = errCode;
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
