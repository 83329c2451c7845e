// Stand-in for the WeChat SDK's WXAPIFactory, billing that answers unpaid. sendReq does what WeChat does when the
// payer leaves its pay screen: it starts the app's <package>.wxapi.WXPayEntryActivity with no answer in the intent.
// handleIntent gives the handler a payment answer (type 5) built from the intent's extras (BaseResp.EXTRA_ERR_CODE /
// EXTRA_TYPE) when they carry one, else a cancelled one (errCode -2). Only an intent a test builds with errCode 0
// reads as paid.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                if (!(context instanceof Activity)) answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                handler.onResp(new BaseResp(intent.getIntExtra(BaseResp.EXTRA_ERR_CODE, -2),
                        intent.getIntExtra(BaseResp.EXTRA_TYPE, 5)));
                return true;
            }
        };
    }
}
