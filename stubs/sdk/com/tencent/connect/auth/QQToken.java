package com.tencent.connect.auth;

/**
 * Stand-in for the QQ open SDK, which Maven Central does not serve. It contacts no QQ service. The
 * sign-in state of one Tencent instance: empty until its login has answered.
 */
public class QQToken {
    private String openId;
    private String accessToken;

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
