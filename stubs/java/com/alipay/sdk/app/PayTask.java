/*
 * Stand-in for the Alipay SDK's PayTask (billing, not rebuilt here): no payment can be made, so every payment
 * answers unpaid, as Alipay does when the user leaves its cashier ("6001", cancelled by the user).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
