package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay SDK's payment screen (see UPPayAssistEx). It contacts no UnionPay
 * service and takes no money: it shows nothing, sets its result (extra "pay_result": "fail", or
 * "success" when a test has set UPPayAssistEx.paid) and finishes.
 */
public class UPPayResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", UPPayAssistEx.paid ? "success" : "fail");
        setResult(RESULT_OK, result);
        finish();
    }
}
