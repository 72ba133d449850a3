package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK 3.x, which Maven Central does not serve. It contacts no Weibo
 * service. The answer to a share request: errCode 0 sent, 1 cancelled, 2 failed.
 */
public class BaseResponse {
    public int errCode;
    public String errMsg;
}
