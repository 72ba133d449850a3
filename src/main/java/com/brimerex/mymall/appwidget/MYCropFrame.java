/*
 * Draws a dark translucent mask over the view, leaving a clear centered crop rectangle outlined in
 * the primary color. The rectangle's size comes from XML attributes, or from the view's width in
 * onDraw when those are unset. The mask is drawn as four bands around the hole, followed by the
 * four border lines.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.brimerex.mymall.R;
import com.dradera.api.utils.ResourceUtils;

public class MYCropFrame extends View {
    /**
     * Alpha 0x88 lets the content under the mask show through, darkened.
     */
    final int maskColor = Color.argb(0x88, 0x00, 0x00, 0x00);
    int cropWidth = 0;
    int cropHeight = 0;

    Paint maskPaint = new Paint();
    Paint borderPaint = new Paint();

    public MYCropFrame(Context context) {
        this(context, null, 0);
    }

    public MYCropFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYCropFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MYCropFrame);
        for (int i = 0; i < a.getIndexCount(); ++i) {
            int index = a.getIndex(i);

            switch (index) {
                case 0: // 裁剪框宽度
                    cropWidth = (int) a.getDimension(index, 0);
                    break;
                case 1: // 裁剪框高度
                    cropHeight = (int) a.getDimension(index, 0);
                    break;
                default:
                    break;
            }
        }
        a.recycle();

        maskPaint.setColor(maskColor);
        borderPaint.setColor(ResourceUtils.getColor(R.color.color_primary));
        borderPaint.setStrokeWidth(2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The default is computed on the first draw and stored, so a later change in the view's
        // width does not resize the frame. Example: a 400x600 view gets cropWidth 300 here and
        // cropHeight 300 below.
        if (cropWidth == 0) {
            cropWidth = getWidth() * 3 / 4;
        }

        if (cropHeight == 0) {
            cropHeight = cropWidth;
        }

        // 绘制上方
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = getWidth();
        // >> 1 halves the leftover height, which centers the hole vertically. For a 400x600 view
        // with a 300x300 hole, the top band spans y 0 to 150.
        rect.bottom = (getHeight() - cropHeight) >> 1;
        canvas.drawRect(rect, maskPaint);

        // 绘制左侧
        rect.left = 0;
        rect.top = (getHeight() - cropHeight) >> 1;
        // In the example, the left band spans x 0 to 50 and y 150 to 450.
        rect.right = (getWidth() - cropWidth) >> 1;
        rect.bottom = (getHeight() + cropHeight) >> 1;
        canvas.drawRect(rect, maskPaint);

        // 绘制右侧
        rect.left = (getWidth() + cropWidth) >> 1;
        rect.right = getWidth();
        rect.top = (getHeight() - cropHeight) >> 1;
        rect.bottom = (getHeight() + cropHeight) >> 1;
        // In the example, the right band spans x (400+300)/2 = 350 to 400 and y 150 to 450.
        canvas.drawRect(rect, maskPaint);

        // 绘制底部
        rect.left = 0;
        // In the example, the bottom band spans y 450 to 600, and the four bands leave the 300x300
        // area uncovered.
        rect.top = (getHeight() + cropHeight) >> 1;
        rect.right = getWidth();
        rect.bottom = getHeight();
        canvas.drawRect(rect, maskPaint);

        // 绘制边框
        canvas.drawLine((getWidth() - cropWidth) >> 1, (getHeight() - cropHeight) >> 1, (getWidth() + cropWidth) >> 1, (getHeight() - cropHeight) >> 1, borderPaint);
        // The top edge is drawn first. These lines then go down the right edge, back along the
        // bottom and up the left edge, closing the outline at the top-left corner.
        canvas.drawLine((getWidth() + cropWidth) >> 1, (getHeight() - cropHeight) >> 1, (getWidth() + cropWidth) >> 1, (getHeight() + cropHeight) >> 1, borderPaint);
        canvas.drawLine((getWidth() + cropWidth) >> 1, (getHeight() + cropHeight) >> 1, (getWidth() - cropWidth) >> 1, (getHeight() + cropHeight) >> 1, borderPaint);
        canvas.drawLine((getWidth() - cropWidth) >> 1, (getHeight() + cropHeight) >> 1, (getWidth() - cropWidth) >> 1, (getHeight() - cropHeight) >> 1, borderPaint);

    }
}
