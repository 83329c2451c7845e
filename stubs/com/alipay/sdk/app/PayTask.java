// Stand-in for the Alipay SDK's PayTask, billing that answers unpaid: payV2 answers resultStatus 6001 (the payer
// cancelled). Nothing in the app can pay through it; only a test's own call may set RESULT_STATUS to "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static String RESULT_STATUS = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        // Only resultStatus is set; Alipay's map also carries result and memo.
        result.put("resultStatus", RESULT_STATUS);
        return result;
    }
}
