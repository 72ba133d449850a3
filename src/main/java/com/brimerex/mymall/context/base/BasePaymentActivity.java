/*
 * Lets a subclass take payment for an order. showPayPanel stores the order id and opens a bottom
 * dialog for choosing the payment type, and confirming in that dialog calls startPay. startPay
 * asks the server for a payment record and channel parameters, then hands them to the Alipay,
 * WeChat or UnionPay SDK according to the chosen type. Results come back by different routes: a
 * handler for Alipay, onActivityResult for type 4, and an event with code 4. Each of these ends in
 * notifyPaymentResult, which tells the server on success and then calls the abstract onPayResult.
 * orderId and orderPaymentId are shared state filled in by showPayPanel and startPay, so those
 * must run before any result is reported.
 */
package com.brimerex.mymall.context.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYPayBottomDialog;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.utils.UserUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.base.BaseEvent;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.listener.ResultListener;
import com.dradera.api.utils.LogUtils;

public abstract class BasePaymentActivity extends BaseActivity {
    ProgressDialog progressDialog;
    MYPayBottomDialog payBottomDialog;
    /**
     * UnionPay mode string passed to UPPayAssistEx.startPay, chosen by the global debug flag.
     */
    final String unionPayMode = GlobalConfig.debugMode ? "01" : "00";
    IWXAPI wxApi;
    /**
     * Set by showPayPanel and sent with the payment request; it stays 0 until then.
     */
    int orderId = 0;
    /**
     * Filled from the server's order_payment_id in startPay and sent back when a success is
     * reported.
     */
    int orderPaymentId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onEvent below receives the code 4 payment event.
        setEnableEvent(true);

        // The WeChat API object is created and registered once here and reused by every type 2
        // payment.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.processing_payment));

        payBottomDialog = new MYPayBottomDialog(getActivity());
        payBottomDialog.setResultListener(new ResultListener() {
            @Override
            public void onResult(int tag, Object param) {
                // A positive tag means the user confirmed the payment. Any other tag means they
                // tried to close the panel, so a confirmation dialog is shown first.
                if (tag > 0) {
                    startPay();
                    payBottomDialog.dismissDialog();
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.confirm_abandone_order_payment))
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Abandoning reports failure locally; the failure path makes
                                    // no server call.
                                    payBottomDialog.dismissDialog();
                                    notifyPaymentResult(false);
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * 显示支付窗口
     *
     * @param orderId
     */
    public void showPayPanel(int orderId) {
        // The id is stored before the login check, so it is kept even when the panel is not shown.
        this.orderId = orderId;

        // Requests append the user token to their URLs, so without a login a logout broadcast is
        // sent instead of opening the panel.
        if (!UserUtils.isLoggedIn()) {
            UserUtils.sendLogoutBroadcast(getActivity());
            return;
        }

        payBottomDialog.showDialog();
    }


    /**
     * 支付结果回调
     *
     * @param result  true代表支付成功。false代表支付失败
     * @param orderId
     */
    public abstract void onPayResult(final boolean result, final int orderId);

    /**
     * 开始支付
     */
    public void startPay() {
        // The progress dialog stays up until the server answers and is dismissed below whatever
        // the outcome.
        progressDialog.show();

        HttpEngine.getInstance().send(
                new HttpJsonRequester(UrlConstant.orderPaymentUrl + UserUtils.getToken(),
                        new ParamsBuilder()
                                .put("order_id", orderId)
                                .put("order_payment_type", payBottomDialog.getPaymentType()).build(),
                        new HttpListener<JSONObject>() {
                            @Override
                            public void onError(boolean success, int errorCode, String info, JSONObject jsonObject) {
                                // The listener receives every response. errorCode 0 marks success;
                                // any other code shows the server's info text.
                                if (errorCode == 0) {
                                    orderPaymentId = jsonObject.getInteger("order_payment_id");
                                    JSONObject params = jsonObject.getJSONObject("params");
                                    // Payment types other than 1, 2 and 4 launch nothing, though
                                    // both dialogs are still closed below.
                                    switch (payBottomDialog.getPaymentType()) {
                                        case 1:
                                            final String orderString = params.getString("paramStr");

                                            // A Handler made without a Looper binds to the looper
                                            // of the creating thread, so handleMessage runs there
                                            // rather than on the worker thread below.
                                            final Handler handler = new Handler() {
                                                @Override
                                                public void handleMessage(Message msg) {
                                                    LogUtils.debug(((String) msg.obj));

                                                    // The result is split on ';' and each piece on '='.
                                                    // For example, "resultStatus={9000};memo={}" yields
                                                    // the piece "resultStatus={9000}", which splits into
                                                    // two parts with "{9000}" second, so success is
                                                    // reported. Any other status, or no resultStatus
                                                    // piece at all, falls through to failure.
                                                    String[] splitResult = ((String) msg.obj).split(";");
                                                    for (String resultString : splitResult) {
                                                        if (resultString.startsWith("resultStatus")) {
                                                            String subArr[] = resultString.split("=");
                                                            if (subArr.length == 2) {
                                                                if (subArr[1].equals("{9000}")) {
                                                                    notifyPaymentResult(true);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }

                                                    notifyPaymentResult(false);
                                                }
                                            };

                                            // PayTask.pay blocks until the Alipay flow ends, so it
                                            // runs on a new thread and posts the raw result string
                                            // to the handler.
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    PayTask payTask = new PayTask(getActivity());
                                                    LogUtils.debug(orderString);
                                                    String resultStr = payTask.pay(orderString, true);
                                                    Message msg = new Message();
                                                    msg.what = 0;
                                                    msg.obj = resultStr;
                                                    handler.sendMessage(msg);
                                                }
                                            }.start();

                                            break;
                                        case 2:
                                            // Every field is copied from the server's params.
                                            // sendReq's boolean is only logged, and the payment
                                            // outcome is not read here.
                                            PayReq req = new PayReq();
                                            req.appId = params.getString("appid");
                                            req.partnerId = params.getString("partner_id");
                                            req.prepayId = params.getString("prepay_id");
                                            req.packageValue = params.getString("package");
                                            req.nonceStr = params.getString("nonce_str");
                                            req.timeStamp = params.getString("timestamp");
                                            req.sign = params.getString("sign");
                                            boolean result = wxApi.sendReq(req);
                                            LogUtils.debug("result=" + result);
                                            break;
                                        case 4:
                                            String tn = params.getString("tn");
                                            // UnionPay returns its result to this activity through
                                            // onActivityResult.
                                            UPPayAssistEx.startPay(getActivity(), null, null, tn, unionPayMode);
                                            break;
                                    }

                                } else {
                                    MYToast.show(info);
                                }
                                // Both dialogs close as soon as the server answers, before any SDK
                                // flow started above has finished.
                                progressDialog.dismiss();
                                payBottomDialog.dismissDialog();
                            }
                        }), this);
    }

    /**
     * 通知后台支付结果
     *
     * @param result
     */
    private void notifyPaymentResult(final boolean result) {
        // On success the server is told which payment id is paying, and onPayResult(true) follows
        // once it answers, whatever its errorCode. Failures skip the server and go straight to
        // onPayResult(false).
        if(result) {
            HttpEngine.getInstance().send(
                    new HttpJsonRequester(UrlConstant.orderPaymentPayingUrl + UserUtils.getToken(),
                            new ParamsBuilder()
                                    .put("order_payment_id", orderPaymentId)
                                    .build(), new HttpListener<JSONObject>() {
                        @Override
                        public void onError(boolean success, int errorCode, String info, JSONObject jsonObject) {
                            onPayResult(true, orderId);
                        }
                    }), this);
        } else {
            onPayResult(false, orderId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Closed here too, in case it is still showing when an activity result arrives.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (null != data && null != data.getExtras()) {
            String payResult = data.getExtras().getString("pay_result");
            // Only payment type 4 reads the result; its pay_result extra counts as success only
            // when it equals "success", ignoring case.
            switch (payBottomDialog.getPaymentType()) {
                case 4:
                    notifyPaymentResult(payResult.equalsIgnoreCase("success"));
                    break;
            }
        }
    }

    @Override
    public void onEvent(BaseEvent event) {
        // An event with code 4 carries an int error code; 0 or above counts as success and a
        // negative value as failure.
        switch (event.code) {
            case 4:
                int errorCode = (int) event.data;
                LogUtils.debug("errorCode=" + errorCode);

                notifyPaymentResult(errorCode >= 0);
                break;
        }
    }
}
