package com.dradera.api.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片
 */
public class ImageUtils {

    /**
     * decodes the file down-sampled (by powers of 2) to fit maxWidth x maxHeight; null if it
     * cannot be decoded
     */
    public static Bitmap loadBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
