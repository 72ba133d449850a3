package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

/**
 * Stand-in for Fresco 0.9.0, whose image pipeline cannot load on a JVM (it needs Android-only
 * native libraries and com.android.internal.util.Predicate, which android-all lacks). It contacts
 * no outside service. A decoded image.
 */
public class CloseableImage {
    private final Bitmap bitmap;

    public CloseableImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getUnderlyingBitmap() {
        return bitmap;
    }
}
