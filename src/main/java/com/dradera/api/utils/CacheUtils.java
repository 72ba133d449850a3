/*
 * Clears the app's cache directory and the WebView cache through one lazily made shared instance.
 * Both calls read the application context from CommonConfig, so it must be set first.
 */
package com.dradera.api.utils;

import android.webkit.WebView;

import com.dradera.api.CommonConfig;

import java.io.File;

/**
 * 缓存
 */
public class CacheUtils {

    private static CacheUtils instance = null;

    public static CacheUtils getInstance() {
        if (instance == null)
            instance = new CacheUtils();
        return instance;
    }

    /**
     * deletes everything in the app's cache directory
     */
    public void clear() {
        deleteChildren(CommonConfig.context.getCacheDir());
    }

    /**
     * clears the WebView cache
     */
    public void clearWebCache() {
        new WebView(CommonConfig.context).clearCache(true);
    }

    private void deleteChildren(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a non-directory or on an IO error, and then nothing is deleted.
        if (files != null) {
            for (File file : files) {
                // Children are removed first because File.delete fails on a non-empty directory;
                // the top directory itself is kept.
                if (file.isDirectory())
                    deleteChildren(file);
                file.delete();
            }
        }
    }
}
