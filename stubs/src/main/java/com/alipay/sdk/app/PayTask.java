// Stand-in for the Alipay SDK's pay call (com.alipay.sdk.app.PayTask): a billing stand-in. payV2
// pays nothing and answers as a payment the user did not finish (resultStatus "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String NOT_PAID = "6001";
    private static volatile String resultStatus = NOT_PAID;

    public PayTask(Activity activity) {
    }

    /** Answers resultStatus and result; nothing is paid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = resultStatus;
        Map<String, String> answer = new HashMap<String, String>();
        answer.put("resultStatus", status);
        answer.put("result", "");
        return answer;
    }

    /**
     * For tests only (the app never calls it): the resultStatus that payV2 answers from now on;
     * null puts back "6001". Still nothing is paid.
     */
    public static void setResultStatusForTest(String status) {
        resultStatus = status == null ? NOT_PAID : status;
    }
}
