/*
 * Static Android image helpers that share no state: scaling, creating a camera capture file,
 * recompressing a picture into an upload cache file, listing large images from the MediaStore,
 * fetching remote bitmaps through Fresco, and asking the media scanner to index a file.
 * compressImage reuses the name upload_cache on each call, so a later call replaces the earlier
 * output.
 */
package com.brimerex.mymall.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.context.MycApplication;
import com.brimerex.mymall.entities.ImageFile;
import com.dradera.api.listener.ImageFetchListener;
import com.dradera.api.utils.FileUtils;
import com.dradera.api.utils.LogUtils;
import com.dradera.api.utils.SysUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 图片工具类
 */
public class ImageUtils {
    /**
     * 缩放图片
     */
    public static Bitmap scaleBitmap(Bitmap srcBitmap, int width, int height) {
        // The false flag turns off bilinear filtering; the source bitmap is not recycled here.
        return Bitmap.createScaledBitmap(srcBitmap, width, height, false);
    }

    /**
     * 生成一个名为"JPEG_YYYYMMDD_HHMMSS"
     * 的JPG文件，并存放到外部存储的公共共享空间的相机目录下
     */
    public static File createImageFile() throws IOException {
        // Uses the default locale and time zone; createTempFile appends a random number after the
        // trailing underscore, so two calls in the same second get distinct names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File albumF = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // Throws IOException when the DCIM/Camera directory does not exist or is not writable,
        // since createTempFile does not create it.
        return File.createTempFile(imageFileName, ".jpg", albumF);
    }

    /**
     * 压缩图片并保存到上传缓存文件
     */
    public static File compressImage(Context context, String filePath) {
        // Screen width and height are passed to the decoder as limits; a null bitmap skips writing
        // and the method returns null.
        Bitmap bitmap = com.dradera.api.utils.ImageUtils.loadBitmap(filePath, SysUtils.getScreenWidth(context), SysUtils.getScreenHeight(context));
        if (bitmap != null) {
            File uploadCache = FileUtils.getFile("upload_cache");
            try {
                FileOutputStream out = new FileOutputStream(uploadCache);
                try {
                    // JPEG at quality 70; the stream is closed in finally even if compress throws,
                    // though such an exception still reaches the caller.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
                } finally {
                    FileUtils.closeQuietly(out);
                }
                return uploadCache;
            } catch (FileNotFoundException ignored) {
            }
        }
        // Reached when decoding fails or the cache file cannot be opened for writing.
        return null;
    }

    /**
     * 查询所有本地图片
     */
    public static ArrayList<ImageFile> getLocalImages(Context context) {
        ArrayList<ImageFile> medias = new ArrayList<>();
        Cursor externalCursor = null;
        try {
            // Lists only images above a size threshold, 200 KB in debug mode and 500 KB otherwise,
            // with the highest MediaStore id first; the threshold is written into the selection as
            // a SQL expression.
            externalCursor = context.getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.SIZE, MediaStore.Images.ImageColumns._ID},
                            MediaStore.Images.ImageColumns.SIZE + "> " + (GlobalConfig.debugMode ? 200 : 500) + " * 1024",
                            null,
                            MediaStore.Images.ImageColumns._ID + " DESC");
            if (externalCursor != null && externalCursor.getCount() > 0) {
                while (externalCursor.moveToNext()) {
                    ImageFile media = new ImageFile();
                    media.filePath = externalCursor.getString(externalCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                    media.size = externalCursor.getLong(externalCursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE));
                    media.thumbnailID = externalCursor.getLong(externalCursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    medias.add(media);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException from missing storage permission, is logged
            // and the images collected so far are returned.
            LogUtils.logException(e);
        } finally {
            if (externalCursor != null) {
                externalCursor.close();
            }
        }
        return medias;
    }


    /**
     * 抓取远程图片（Fresco）
     *
     * @param imageUrl 图片url
     * @param listener 回调
     */
    public static void fetchImage(String imageUrl, final ImageFetchListener listener) {
        // A null url reports a null bitmap to the listener at once, without building a request.
        if (imageUrl == null) {
            if (listener != null) {
                listener.onImageFetched(null);
            }
            return;
        }

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(true)
                .build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, MycApplication.getAppContext());
        // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, so the
        // listener may run off the main thread; Fresco releases the bitmap after onNewResultImpl
        // returns.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (listener != null) {
                    listener.onImageFetched(bitmap);
                }
            }

            @Override
            protected void onFailureImpl(DataSource dataSource) {
                if (listener != null) {
                    // To the listener, a failure looks the same as a null url: both deliver null.
                    listener.onImageFetched(null);
                }
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * 系统图片扫描服务
     */
    public static void scanMediaFile(Context context, String path) {
        // Asks the system media scanner to index the file so that it enters the MediaStore queried
        // by getLocalImages.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(scanIntent);
    }
}
