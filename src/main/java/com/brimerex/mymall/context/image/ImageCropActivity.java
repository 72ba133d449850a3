/*
 * Shows an image in a zoomable view and saves the part covered by a centered square as a JPEG. The
 * source path arrives in the launching intent under KEY_IMAGE_PATH. The right navigation button
 * draws the view's drawable at its current on-screen bounds into a square bitmap, writes it to a
 * temp file and returns that path under the same key with RESULT_OK. The left button finishes
 * without a result.
 */
package com.brimerex.mymall.context.image;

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
import com.brimerex.mymall.constant.KeyConstant;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.image.MYZoomableImageView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.utils.FileUtils;
import com.dradera.api.utils.ImageUtils;
import com.dradera.api.utils.LogUtils;
import com.dradera.api.utils.SysUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ImageCropActivity extends BaseActivity {

    @Bind(R.id.iv_imagecrop_main)
    MYZoomableImageView iv_imagecrop_main;
    @Bind(R.id.iv_imagecrop_nav_left)
    ImageView iv_imagecrop_nav_left;
    @Bind(R.id.iv_imagecrop_nav_right)
    ImageView iv_imagecrop_nav_right;

    /**
     * Kept so onDestroy can recycle the decoded source bitmap.
     */
    private Bitmap cropBitmap = null;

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
                finish();
            }
        });
        iv_imagecrop_nav_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable current = iv_imagecrop_main.getDrawable();
                // A new drawable from the constant state is used so changing its bounds for the
                // capture does not move the image on screen.
                Drawable drawable = current == null ? null : current.getConstantState().newDrawable();
                RectF rectf = iv_imagecrop_main.getMatrixRectF();
                // With no image there is nothing to crop, so the screen closes without setting a
                // result.
                if (drawable == null) {
                    finish();
                    LogUtils.log("image drawable null");
                } else {
                    // The output is a square whose side is the dp200 dimension in pixels.
                    Bitmap bitmap = Bitmap.createBitmap((int) getResources().getDimension(R.dimen.dp200),
                            (int) getResources().getDimension(R.dimen.dp200), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // Shift the image rect so the centered crop area maps onto the bitmap origin
                    rectf.left -= (iv_imagecrop_main.getWidth() - getResources().getDimension(R.dimen.dp200)) / 2;
                    rectf.right -= (iv_imagecrop_main.getWidth() - getResources().getDimension(R.dimen.dp200)) / 2;
                    rectf.top -= (iv_imagecrop_main.getHeight() - getResources().getDimension(R.dimen.dp200)) / 2;
                    rectf.bottom -= (iv_imagecrop_main.getHeight() - getResources().getDimension(R.dimen.dp200)) / 2;
                    // E.g. a 1080 px wide view with a 600 px square gives an offset of 240, so an
                    // image left edge at 240 lands at 0 and anything left of the square falls
                    // outside the canvas.
                    drawable.setBounds((int)rectf.left, (int)rectf.top, (int)rectf.right, (int)rectf.bottom);
                    drawable.draw(canvas);
                    FileOutputStream output = null;
                    try {
                        File file = FileUtils.getFile("crop_temp.jpg");
                        output = new FileOutputStream(file);
                        // The result is set and the screen closed only after the write succeeds;
                        // on failure the error is logged, a toast is shown and the screen stays
                        // open.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, output);
                        output.flush();
                        output.close();
                        Intent intent = new Intent();
                        intent.putExtra(KeyConstant.KEY_IMAGE_PATH, file.getPath());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } catch (Exception e) {
                        LogUtils.logException(e);
                        MYToast.show(getString(R.string.tip_image_error));
                    } finally {
                        // The temporary bitmap is recycled whether or not saving worked, and the
                        // stream is closed quietly in case an exception skipped the close above.
                        bitmap.recycle();
                        FileUtils.closeQuietly(output);
                    }
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KeyConstant.KEY_IMAGE_PATH)) {
            // The image is loaded bounded by screen width and height; without the path extra a
            // toast is shown and the screen closes.
            cropBitmap = ImageUtils.loadBitmap(bundle.getString(KeyConstant.KEY_IMAGE_PATH), SysUtils.getScreenWidth(getActivity()), SysUtils.getScreenHeight(getActivity()));
            iv_imagecrop_main.setImageBitmap(cropBitmap);
        } else {
            MYToast.show("crop path not exists");
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the decoded bitmap's pixels once the activity is gone and then requests a garbage
        // collection.
        if (cropBitmap != null) {
            cropBitmap.recycle();
            cropBitmap = null;
            System.gc();
        }
    }
}
