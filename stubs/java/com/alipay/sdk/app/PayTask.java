// Stand-in for the Alipay payment SDK: there is no Alipay here, so a payment always comes back
// unpaid (resultStatus 4000, payment failed). Only a test may set the next answer itself.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static final String UNPAID = "resultStatus={4000};memo={支付宝不可用};result={}";

    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer of the next pay() call. */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    public String pay(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            String result = nextResult == null ? UNPAID : nextResult;
            nextResult = null;
            return result;
        }
    }
}
