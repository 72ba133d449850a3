/*
 * Shows the image whose path arrives in the KEY_PATH extra inside a zoomable view. Tapping the
 * right nav icon draws that image, with its current bounds, onto a square bitmap of pic_view_size
 * centered in the view, saves it as a JPEG in the cache and returns the file path with RESULT_OK.
 * The left icon closes the screen with no result, and a missing path shows a toast and finishes.
 * The loaded bitmap is kept in a field so that onDestroy can recycle it.
 */
package com.brimerex.mymall.context;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYToastExt;
import com.brimerex.mymall.common.appwidget.image.MYZoomableImageView;
import com.brimerex.mymall.common.base.BaseActivity;
import com.brimerex.mymall.common.utils.FileUtils;
import com.brimerex.mymall.common.utils.ImageUtils;
import com.brimerex.mymall.common.utils.LogUtils;
import com.brimerex.mymall.common.utils.SysUtils;
import com.brimerex.mymall.constant.KeyConstant;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 裁剪图片的Activity
 */
public class ImageCropActivity extends BaseActivity {

    /**
     * The bound fields are package-private rather than private because the binder class assigns
     * them directly from the same package.
     */
    @Bind(R.id.iv_imagecrop_main)
    MYZoomableImageView iv_imagecrop_main;
    @Bind(R.id.iv_imagecrop_nav_left)
    ImageView iv_imagecrop_nav_left;
    @Bind(R.id.iv_imagecrop_nav_right)
    ImageView iv_imagecrop_nav_right;

    /**
     * Holds the loaded source image; this is separate from the local crop bitmap created in the
     * click handler.
     */
    private Bitmap bitmap = null;

    @Override
    public int getResID() {
        return R.layout.activity_image_crop;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        iv_imagecrop_nav_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接关闭这个页面 保存图片操作不做了
                finish();
            }
        });
        iv_imagecrop_nav_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable = iv_imagecrop_main.getDrawable();
                // newDrawable makes a new drawable from the shared constant state, so the
                // setBounds call below does not move the drawable shown in the view.
                if (drawable != null && drawable.getConstantState() != null) {
                    drawable = drawable.getConstantState().newDrawable();
                }
                RectF rectF = iv_imagecrop_main.getMatrixRectF();

                // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
                if (drawable == null){
                    finish();
                    LogUtils.printMessage("image drawable null");
                } else {
                    Bitmap bitmap = Bitmap.createBitmap((int)getResources().getDimension(R.dimen.pic_view_size),
                            (int)getResources().getDimension(R.dimen.pic_view_size), Bitmap.Config.ARGB_8888);/*创建一个Bitmap实例*/
                    Canvas canvas = new Canvas(bitmap);/*创建一个Canvas*/
                    // Shifts the rectangle by half the gap between the view size and the crop
                    // size, so the crop square sits in the center of the view: with a view width
                    // of 1080 and a pic_view_size of 600 the offset is 240, so a left edge at 240
                    // becomes 0 in the bitmap.
                    rectF.left -= (iv_imagecrop_main.getWidth() - getResources().getDimension(R.dimen.pic_view_size)) / 2;
                    rectF.right -= (iv_imagecrop_main.getWidth() - getResources().getDimension(R.dimen.pic_view_size)) / 2;
                    rectF.top -= (iv_imagecrop_main.getHeight() - getResources().getDimension(R.dimen.pic_view_size)) / 2;
                    rectF.bottom -= (iv_imagecrop_main.getHeight() - getResources().getDimension(R.dimen.pic_view_size)) / 2;

                    // The canvas is only pic_view_size square, so any part of the drawable outside
                    // the centered square is clipped away.
                    drawable.setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
                    drawable.draw(canvas);
                    try {
                        File file = FileUtils.getCacheFile("crop_temp.jpg");
                        FileOutputStream fos = new FileOutputStream(file);
                        // The inner finally closes the stream even when compress or flush throws;
                        // the outer catch then logs the error and shows the toast instead of
                        // returning a result.
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                        Intent intent = new Intent();
                        intent.putExtra(KeyConstant.KEY_PATH, file.getPath());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } catch (Exception e){
                        LogUtils.printException(e);
                        MYToastExt.show(getString(R.string.cropImage));
                    } finally {
                        // The crop bitmap is recycled on every path once written, because the
                        // caller receives the file path, not the bitmap.
                        bitmap.recycle();
                    }
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KeyConstant.KEY_PATH)){
            // Both size arguments passed to ImageUtils.loadBitmap are the display width, because
            // getContentWidth returns the same value as getScreenWidth.
            bitmap = ImageUtils.loadBitmap(bundle.getString(KeyConstant.KEY_PATH), SysUtils.getScreenWidth(getActivity()),
                    SysUtils.getContentWidth(getActivity()));
            iv_imagecrop_main.setImageBitmap(bitmap);
        } else {
            MYToastExt.show("crop path not exists");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the source bitmap once and clears the field so nothing uses it after release;
        // System.gc only requests a collection.
        if (bitmap != null){
            bitmap.recycle();
            bitmap = null;
            System.gc();
        }
    }
}
