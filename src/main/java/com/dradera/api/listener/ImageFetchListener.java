/*
 * Callback that receives a Bitmap once it has been fetched.
 */
package com.dradera.api.listener;

import android.graphics.Bitmap;

/**
 * 图片获取回调
 */
public interface ImageFetchListener {
    void onImageFetched(Bitmap bitmap);
}
