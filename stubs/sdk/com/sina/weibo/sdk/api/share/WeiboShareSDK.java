package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Weibo SDK 3.x (com.sina.weibo.sdk), which Maven Central does not serve. It
 * contacts no Weibo service. sendRequest answers the way the SDK delivers answers: it starts the
 * sharing activity again (single top, so it arrives in onNewIntent) with the answer in the intent,
 * and handleWeiboResponse reads it back and calls the handler's onResponse. A share answers as
 * sent (errCode 0).
 */
public class WeiboShareSDK {
    private static final String EXTRA_ERR_CODE = "weibo_stand_in_err_code";
    private static final String EXTRA_ERR_MSG = "weibo_stand_in_err_msg";

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new StandInAPI();
    }

    private static final class StandInAPI implements IWeiboShareAPI {
        @Override
        public boolean registerApp() {
            return true;
        }

        @Override
        public boolean isWeiboAppInstalled() {
            return true;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            Intent intent = new Intent(activity, activity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(EXTRA_ERR_CODE, 0);
            intent.putExtra(EXTRA_ERR_MSG, "");
            activity.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 2);
            response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
            handler.onResponse(response);
            return true;
        }
    }
}
