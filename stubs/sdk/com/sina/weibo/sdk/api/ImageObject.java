package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK 3.x, which Maven Central does not serve. It contacts no Weibo
 * service. The image part of a share, as encoded image bytes.
 */
public class ImageObject {
    public byte[] imageData;
}
