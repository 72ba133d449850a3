package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK 3.x, which Maven Central does not serve. It contacts no Weibo
 * service. The base type of the requests handed to IWeiboShareAPI.sendRequest.
 */
public abstract class BaseRequest {
    public String transaction;
}
