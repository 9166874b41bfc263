/* Stand-in for the Alipay SDK (com.alipay.sdk, not served): answers unpaid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served). There is no Alipay here:
 * every payment ends as the SDK reports a user cancel (resultStatus 6001) unless a test has set
 * the next answer with setNextResultStatusForTest.
 */
public class PayTask {
    private static volatile String nextStatus;

    /** No Alipay screen is shown over the activity. */
    public PayTask(Activity activity) {
    }

    /** Test-only: the resultStatus the next payV2 call answers (e.g. "9000" paid). */
    public static void setNextResultStatusForTest(String status) {
        nextStatus = status;
    }

    /**
     * Returns at once, ignoring orderInfo and showLoading, unlike the Alipay SDK, whose payV2
     * blocks while Alipay's pay screen runs.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = nextStatus;
        nextStatus = null;
        Map<String, String> result = new HashMap<>();
        if (status == null) {
            status = "6001";
        }
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }
}
