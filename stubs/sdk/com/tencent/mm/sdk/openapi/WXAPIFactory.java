package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.UUID;

/**
 * Stand-in for the WeChat SDK (old package com.tencent.mm.sdk), which Maven Central does not serve.
 * It contacts no WeChat service and takes no money. sendReq answers each request the way the SDK
 * delivers answers: it starts the app's <package>.wxapi.WXEntryActivity (sign-in, share) or
 * <package>.wxapi.WXPayEntryActivity (pay) with the answer in the intent, and handleIntent reads it
 * back and calls the handler's onResp. Sign-in answers with a fresh auth code that carries this
 * device's one WeChat user, a share as sent, and a payment as NOT paid.
 */
public class WXAPIFactory {
    /** Tests only: a test in this package may set it so that a pay request comes back paid. */
    static volatile boolean payPaid = false;

    private static final String EXTRA_TYPE = "wxapi_stand_in_type";
    private static final String EXTRA_ERR_CODE = "wxapi_stand_in_err_code";
    private static final String EXTRA_CODE = "wxapi_stand_in_code";
    private static final String EXTRA_STATE = "wxapi_stand_in_state";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInAPI(context, appId);
    }

    private static final class StandInAPI implements IWXAPI {
        private final Context context;
        private String appId;

        StandInAPI(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            BaseResp resp;
            String entry = ".wxapi.WXEntryActivity";
            Intent intent = new Intent();
            if (req instanceof SendAuth.Req) {
                SendAuth.Req auth = (SendAuth.Req) req;
                resp = new SendAuth.Resp();
                // A new code for every sign-in: this device's one WeChat user, a dot, then a
                // one-time part made from the request's state and the time.
                intent.putExtra(EXTRA_CODE, wechatUser() + "."
                        + Integer.toHexString(String.valueOf(auth.state).hashCode())
                        + Long.toHexString(System.currentTimeMillis()));
                intent.putExtra(EXTRA_STATE, auth.state);
            } else if (req instanceof SendMessageToWX.Req) {
                resp = new SendMessageToWX.Resp();
            } else if (req instanceof PayReq) {
                resp = new PayResp();
                // -1: not paid.
                resp.errCode = payPaid ? 0 : -1;
                entry = ".wxapi.WXPayEntryActivity";
            } else {
                return false;
            }
            intent.putExtra(EXTRA_TYPE, resp.getType());
            intent.putExtra(EXTRA_ERR_CODE, resp.errCode);
            intent.setClassName(context, context.getPackageName() + entry);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        /** The WeChat user signed in on this device, made once and kept in the app's storage. */
        private String wechatUser() {
            SharedPreferences prefs = context.getSharedPreferences("wxapi_stand_in", Context.MODE_PRIVATE);
            String user = prefs.getString("user", null);
            if (user == null) {
                user = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("user", user).apply();
            }
            return user;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            BaseResp resp;
            switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
                case 1:
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(EXTRA_CODE);
                    auth.state = intent.getStringExtra(EXTRA_STATE);
                    resp = auth;
                    break;
                case 2:
                    resp = new SendMessageToWX.Resp();
                    break;
                case 5:
                    resp = new PayResp();
                    break;
                default:
                    return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
            handler.onResp(resp);
            return true;
        }
    }
}
