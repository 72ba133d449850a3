package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK, which Maven Central does not serve. It contacts no Alipay service
 * and takes no money: pay answers NOT paid (resultStatus={4000}) unless a test has set paid.
 */
public class PayTask {
    /** Tests only: a test in this package may set it so that pay answers paid (resultStatus={9000}). */
    static volatile boolean paid = false;

    public PayTask(Activity activity) {
    }

    /** Answers in the SDK's result form: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={}";
        }
        return "resultStatus={4000};memo={not paid};result={}";
    }
}
