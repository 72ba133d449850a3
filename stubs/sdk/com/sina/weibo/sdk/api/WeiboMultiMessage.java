package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK 3.x, which Maven Central does not serve. It contacts no Weibo
 * service. A share made of a text and an image.
 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
