package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK 3.x, which Maven Central does not serve. It contacts no Weibo
 * service. The text part of a share.
 */
public class TextObject {
    public String text;
}
