package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK 3.x, which Maven Central does not serve. It contacts no Weibo
 * service.
 */
public interface IWeiboHandler {

    /** Implemented by the activity that shares; handleWeiboResponse hands it the answer. */
    interface Response {
        void onResponse(BaseResponse response);
    }
}
