// Stand-in for the WeChat SDK's BaseReq: the type of a request WeChat sends the app (this stand-in sends none).
package com.tencent.mm.sdk.modelbase;

/**
 * Unlike the WeChat SDK's BaseReq, this stub declares no getType or checkArgs.
 */
public abstract class BaseReq {
}
