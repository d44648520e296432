// Stand-in of the Alipay SDK (com.alipay.sdk.app), a service that is not rebuilt. No money moves: payV2
// answers "6001" (用户中途取消) unless a test's own call to setPayAnswer chose another resultStatus
// ("9000" paid). Like the real SDK it must not run on the main thread.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String PAID = "9000";
    private static final String CANCELLED = "6001";
    private static volatile String payAnswer = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** 仅供测试：之后每次支付的 resultStatus */
    public static void setPayAnswer(String resultStatus) {
        payAnswer = resultStatus;
    }

    /**
     * orderInfo and showPayLoading are ignored; the real SDK opens Alipay with them.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("PayTask.payV2 must not be called on the main thread");
        }
        String status = payAnswer;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", PAID.equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        result.put("memo", PAID.equals(status) ? "" : CANCELLED.equals(status) ? "用户中途取消" : "支付未完成");
        return result;
    }
}
