/*
 * Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK), written from the app's calls:
 * new PayTask(activity).payV2(orderInfo, showLoading). Payment is a service that cannot be had,
 * so payV2 answers "not paid": resultStatus "6001" (cancelled). Only a test's own call to
 * setNextResultStatus may change the answer of the next payV2, e.g. to "9000" (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus of the next payV2 call (used once). */
    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /**
     * Returns at once and ignores orderInfo, while Alipay's payV2 blocks until the user has
     * finished with the payment, so callers run it off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = nextResultStatus;
        nextResultStatus = null;
        Map<String, String> result = new HashMap<>();
        if (status == null) {
            result.put("resultStatus", "6001");
            result.put("memo", "操作已经取消。");
        } else {
            result.put("resultStatus", status);
            result.put("memo", "");
        }
        result.put("result", "");
        return result;
    }
}
