package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ open SDK (com.tencent.connect), which Maven Central does not serve. It
 * contacts no QQ service. getUserInfo answers on the main thread: onComplete with ret, nickname
 * (made from the signed-in openid) and figureurl (empty: the stand-in has no picture) once the
 * token's login has answered, onError before that.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        final String openId = token.getOpenId();
        if (openId == null) {
            handler.post(() -> listener.onError(new UiError(-1, "not signed in", null)));
            return;
        }
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("nickname", "QQ" + openId.substring(0, 6));
            answer.put("figureurl", "");
        } catch (JSONException ignored) {
        }
        handler.post(() -> listener.onComplete(answer));
    }
}
