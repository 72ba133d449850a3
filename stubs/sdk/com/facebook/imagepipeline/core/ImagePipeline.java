/*
 * Downloads and decodes each request's URL on its own new thread, then finishes a Fetch on the
 * main thread. Unlike Fresco, it keeps no memory or disk cache, so every call goes to the network
 * again.
 */
package com.facebook.imagepipeline.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Fresco 0.9.0, whose image pipeline cannot load on a JVM (it needs Android-only
 * native libraries and com.android.internal.util.Predicate, which android-all lacks). It contacts
 * no outside service. fetchDecodedImage downloads the request's URL on a worker thread, decodes it
 * into a Bitmap and, on the main thread, hands the result (or the failure) to the subscribers
 * through their executors.
 */
public class ImagePipeline {

    /**
     * callerContext is unused here. A download or decode error reaches subscribers only as
     * onFailure, because its exception is dropped.
     */
    public DataSource<CloseableReference<CloseableImage>> fetchDecodedImage(final ImageRequest request, Object callerContext) {
        final Fetch fetch = new Fetch();
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                URLConnection connection = new URL(request.getSourceUri().toString()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (IOException | RuntimeException ignored) {
                // Reported as a failure below.
            }
            final Bitmap decoded = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> fetch.finish(decoded));
        }, "image-fetch").start();
        return fetch;
    }

    private static final class Fetch implements DataSource<CloseableReference<CloseableImage>> {
        private final List<DataSubscriber<CloseableReference<CloseableImage>>> subscribers = new ArrayList<>();
        private final List<Executor> executors = new ArrayList<>();
        private boolean finished;
        private CloseableReference<CloseableImage> result;

        @Override
        public synchronized CloseableReference<CloseableImage> getResult() {
            return result;
        }

        @Override
        public void subscribe(DataSubscriber<CloseableReference<CloseableImage>> subscriber, Executor executor) {
            synchronized (this) {
                if (!finished) {
                    subscribers.add(subscriber);
                    executors.add(executor);
                    return;
                }
            }
            deliver(subscriber, executor);
        }

        void finish(Bitmap bitmap) {
            List<DataSubscriber<CloseableReference<CloseableImage>>> waiting;
            List<Executor> waitingExecutors;
            synchronized (this) {
                finished = true;
                result = bitmap == null ? null : CloseableReference.of(new CloseableImage(bitmap));
                waiting = new ArrayList<>(subscribers);
                waitingExecutors = new ArrayList<>(executors);
                subscribers.clear();
                executors.clear();
            }
            for (int i = 0; i < waiting.size(); i++) {
                deliver(waiting.get(i), waitingExecutors.get(i));
            }
        }

        private void deliver(final DataSubscriber<CloseableReference<CloseableImage>> subscriber, Executor executor) {
            executor.execute(() -> {
                if (getResult() != null) {
                    subscriber.onNewResult(this);
                } else {
                    subscriber.onFailure(this);
                }
            });
        }
    }
}
