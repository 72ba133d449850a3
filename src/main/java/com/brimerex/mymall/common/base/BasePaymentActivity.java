/*
 * Runs an order's payment from method choice to a verified outcome, which is handed to the
 * subclass through onPayResult. showPayPanel stores the order id and shows the payment panel.
 * Choosing a method calls startPay, which asks the server to start a payment, keeps the returned
 * order_payment_id and launches the WeChat, Alipay or UnionPay SDK. Results come back by three
 * routes: an EventBus event of type 4, a Handler message from the Alipay thread, or
 * onActivityResult for UnionPay. Each route ends in checkPaymentStatus, which reads both stored
 * ids, so they must be set before a result arrives.
 */
package com.brimerex.mymall.common.base;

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
import com.brimerex.mymall.appwidget.MYToastExt;
import com.brimerex.mymall.common.engine.http.HttpEngine;
import com.brimerex.mymall.common.engine.http.HttpJsonRequester;
import com.brimerex.mymall.common.engine.http.HttpListener;
import com.brimerex.mymall.common.listener.ResultListener;
import com.brimerex.mymall.common.utils.LogUtils;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.login.LoginActivity;
import com.brimerex.mymall.utils.HttpUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import de.greenrobot.event.EventBus;

public abstract class BasePaymentActivity extends BaseActivity {

    /**
     * Debug builds pass "01" as the mode argument to UPPayAssistEx.startPay and other builds pass
     * "00".
     */
    final String UNION_PAY_MODE = GlobalConfig.isDebug ? "01" : "00";
    MYPayBottomDialog payDialog;
    ProgressDialog waitingDialog;
    IWXAPI msgApi;

    /**
     * Set by showPayPanel and passed back unchanged to onPayResult; it stays 0 until a panel has
     * been shown.
     */
    int order_id = 0;
    /**
     * Filled from the start response and sent by checkPaymentStatus, so a success reported before
     * startPay has succeeded would check id 0.
     */
    int order_payment_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat API is registered here so that msgApi.sendReq in startPay can be used later.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        waitingDialog = new ProgressDialog(getActivity());
        waitingDialog.setMessage(getString(R.string.wait_submit));

        payDialog = new MYPayBottomDialog(getActivity());
        payDialog.setResultListener(new ResultListener() {
            @Override
            public void onResult(int state, Object data) {
                // A positive state means a method was chosen; any other state asks the user to
                // confirm cancelling.
                if (state > 0) {
                    startPay();
                    payDialog.dismiss();
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.pay_cancel_coupons))
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                // Cancelling this confirmation does nothing, so the payment panel
                                // stays open.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    payDialog.dismiss();
                                    // A confirmed cancel reports failure directly, with no server
                                    // request.
                                    checkPaymentStatus(false);
                                }
                            }).show();
                }
            }
        });

        // Registration lets onEvent receive events and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (waitingDialog.isShowing())
            waitingDialog.dismiss();
        if (data != null && data.getExtras() != null) {
            // Only the UnionPay type is handled here; "success" in any letter case counts as paid,
            // and any other value reports failure.
            switch (payDialog.getPayType()) {
                case 4: // UnionPay
                    checkPaymentStatus(data.getExtras().getString("pay_result").equalsIgnoreCase("success"));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called once per finished attempt; isPaySuccess is true only when the server check returned
     * errorCode 0.
     */
    public abstract void onPayResult(boolean isPaySuccess, int order_id);

    /**
     * A type 4 event carries an Integer code: 0 or any positive value starts a server check, while
     * a negative value such as -2 reports failure at once.
     */
    public void onEvent(BaseEvent event) {
        switch (event.type) {
            case 4:
                int errorCode = (Integer) event.data;
                LogUtils.log("errorCode=" + errorCode);
                checkPaymentStatus(errorCode >= 0);
                break;
        }
    }

    /**
     * The client flag only decides whether to ask the server; on true, the server's errorCode
     * decides the reported outcome. No filter is passed for this request.
     */
    private void checkPaymentStatus(boolean isPaySuccess) {
        if (isPaySuccess) {
            JSONObject root = new JSONObject();
            root.put("order_payment_id", order_payment_id);
            HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.ORDER_PAYMENT_CHECK_URL + UserUtils.getToken(), root, new HttpListener<JSONObject>() {
                @Override
                public void onResponse(boolean isSuccess, int errorCode, String message, JSONObject data) {
                    onPayResult(errorCode == 0, order_id);
                }
            });
            HttpEngine.getInstance().send(requester, null, this);
        } else {
            onPayResult(false, order_id);
        }
    }

    public void showPayPanel(int order_id) {
        this.order_id = order_id;
        // Without a login the login screen opens and the panel is not shown, so the caller must
        // call again after logging in.
        if (!UserUtils.isLogin()) {
            LoginActivity.startLoginActivity(getActivity(), 0);
        } else {
            payDialog.show();
        }
    }

    /**
     * Sends the order id and the chosen type; the response carries order_payment_id plus a params
     * object whose fields depend on the type.
     */
    public void startPay() {
        waitingDialog.show();
        JSONObject root = new JSONObject();
        root.put("order_id", order_id);
        root.put("order_payment_type", payDialog.getPayType());
        HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.ORDER_PAYMENT_START_URL + UserUtils.getToken(), root, new HttpListener<JSONObject>() {
            @Override
            public void onResponse(boolean isSuccess, int errorCode, String message, JSONObject data) {
                if (errorCode == 0) {
                    // Stored before any SDK is launched, so the later check sends this payment's
                    // id.
                    order_payment_id = data.getInteger("order_payment_id");
                    // From here on, data refers only to the params object.
                    data = data.getJSONObject("params");
                    switch (payDialog.getPayType()) {
                        case 2: // WeChat Pay
                            final PayReq req = new PayReq();
                            req.appId = data.getString("appid");
                            req.partnerId = data.getString("partner_id");
                            req.prepayId = data.getString("prepay_id");
                            req.packageValue = data.getString("package");
                            req.nonceStr = data.getString("nonce_str");
                            req.timeStamp = data.getString("timestamp");
                            req.sign = data.getString("sign");
                            // The returned flag is only logged; the payment outcome arrives later.
                            boolean result = msgApi.sendReq(req);
                            LogUtils.log("result=" + result);
                            break;
                        case 1: // Alipay
                            final String paramStr = data.getString("paramStr");
                            // The Handler delivers the Alipay result from the worker thread to the
                            // thread that created it, where checkPaymentStatus runs.
                            final Handler handler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    LogUtils.log((String) msg.obj);
                                    // The result is split on ";" and a segment starting with
                                    // resultStatus must split on "=" into exactly two parts with
                                    // "{9000}" second; for example "resultStatus={9000};memo={}"
                                    // reports success, and anything else reports failure.
                                    String[] lines = ((String) msg.obj).split(";");
                                    for (String line : lines) {
                                        if (line.startsWith("resultStatus")) {
                                            String strs[] = line.split("=");
                                            if (strs.length == 2 && strs[1].equals("{9000}")) {
                                                checkPaymentStatus(true);
                                                return;
                                            }
                                        }
                                    }
                                    checkPaymentStatus(false);
                                }
                            };
                            // pay is called off the creating thread, and its string result is sent
                            // back through the handler.
                            new Thread() {
                                @Override
                                public void run() {
                                    PayTask payTask = new PayTask(getActivity());
                                    LogUtils.log(paramStr);
                                    String result = payTask.pay(paramStr, true);
                                    Message message = new Message();
                                    message.what = 0;
                                    message.obj = result;
                                    handler.sendMessage(message);
                                }
                            }.start();
                            break;
                        case 4: // UnionPay
                            String tn = data.getString("tn");
                            // The UnionPay result returns through onActivityResult.
                            UPPayAssistEx.startPay(getActivity(), null, null, tn, UNION_PAY_MODE);
                            break;
                    }
                } else {
                    // When the start fails, the server's message is shown and no SDK is launched.
                    MYToastExt.show(message);
                }
                // Both dialogs are closed after every response, whether it succeeded or failed.
                waitingDialog.dismiss();
                payDialog.dismiss();
            }
        });
        // Unlike the status check, this request passes the login filter.
        HttpEngine.getInstance().send(requester, HttpUtils.createLoginFilter(this), this);
    }
}
