// Stand-in for the WeChat SDK's IWXAPI: sendReq hands a request to "WeChat", handleIntent hands WeChat's answer in
// the intent to the handler.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The SDK's IWXAPI declares more, such as registerApp and isWXAppInstalled.
 */
public interface IWXAPI {
    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
