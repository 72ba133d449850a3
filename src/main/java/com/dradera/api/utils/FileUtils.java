package com.dradera.api.utils;

import com.dradera.api.CommonConfig;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件
 */
public class FileUtils {

    /**
     * file of this name in the app's private files directory
     */
    public static File getFile(String name) {
        return new File(CommonConfig.context.getFilesDir(), name);
    }

    /**
     * copies the stream into the file and closes it; false on any IO error
     */
    public static boolean copyToFile(InputStream in, File dest) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.close();
            in.close();
            return true;
        } catch (IOException e) {
            LogUtils.logException(e);
            return false;
        } finally {
            closeQuietly(out);
            closeQuietly(in);
        }
    }

    /**
     * closes the stream, if any, ignoring a failure to close
     */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
