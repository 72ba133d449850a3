package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the QQ open SDK (com.tencent.tauth), which Maven Central does not serve. It contacts
 * no QQ service. Sign-in and share answer on the main thread through the listener passed in:
 * login answers onComplete with a JSON object holding ret, openid, access_token and expires_in
 * (the openid stays the same for this app, the access token is new each time); a share answers
 * onComplete with {"ret":0}.
 */
public class Tencent {
    private final String appId;
    private final Context context;
    private final QQToken token = new QQToken();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        token.setOpenId(hex(appId + ":" + context.getPackageName()));
        token.setAccessToken(hex(token.getOpenId() + ":" + System.nanoTime()));
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", token.getOpenId());
            answer.put("access_token", token.getAccessToken());
            answer.put("expires_in", "7776000");
        } catch (JSONException ignored) {
        }
        answer(listener, answer);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, shareAnswer());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, shareAnswer());
    }

    public QQToken getQQToken() {
        return token;
    }

    /** The stand-in answers its listeners directly, so no activity result carries an answer. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void answer(final IUiListener listener, final JSONObject answer) {
        handler.post(() -> listener.onComplete(answer));
    }

    private static JSONObject shareAnswer() {
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
        } catch (JSONException ignored) {
        }
        return answer;
    }

    /** 32 upper-case hex digits made from the text. */
    private static String hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
