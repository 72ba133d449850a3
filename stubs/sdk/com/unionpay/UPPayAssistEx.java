package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the UnionPay SDK, which Maven Central does not serve. It contacts no UnionPay
 * service and takes no money. startPay opens UPPayResultActivity for a result, and the answer
 * comes back to the caller's onActivityResult in the extra "pay_result": "fail" (NOT paid) unless
 * a test has set paid.
 */
public class UPPayAssistEx {
    /** Tests only: a test in this package may set it so that the answer is "success". */
    static volatile boolean paid = false;

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(activity, UPPayResultActivity.class);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, 10);
        return 0;
    }
}
