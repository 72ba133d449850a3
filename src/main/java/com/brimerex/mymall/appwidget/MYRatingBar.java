/*
 * A row of equally sized square stars that the user rates by tapping. Spacing, the two drawables,
 * the star count and the initial rating come from the MYRatingBar styleable attributes. onMeasure
 * derives the width from the height. onDraw paints every empty star and then overlays the filled
 * drawable on the first rating cells, and onTouch maps a press to a star index using the same cell
 * geometry. rating is the state shared by drawing, touch, the getter and the setter.
 */
package com.brimerex.mymall.appwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brimerex.mymall.R;

/**
 * 评分条
 */
public class MYRatingBar extends View implements View.OnTouchListener {

    int starCount = 5;
    int starSpacing = 5;
    Drawable starDrawable, ratingDrawable;
    /**
     * Scratch rectangle reused by onDraw and onTouch, so neither of them allocates a new rectangle
     * per star.
     */
    Rect starBounds = new Rect();

    int rating = 0;

    public MYRatingBar(Context context) {
        this(context, null);
    }

    public MYRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MYRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each styleable index present in the XML sets the field its case assigns; absent
        // attributes keep the field defaults declared above.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MYRatingBar);
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    starSpacing = (int) a.getDimension(attr, 5);
                    break;
                case 1:
                    starDrawable = a.getDrawable(attr);
                    break;
                case 2:
                    ratingDrawable = a.getDrawable(attr);
                    break;
                case 3:
                    starCount = a.getInt(attr, 5);
                    break;
                case 4:
                    rating = a.getInt(attr, 0);
                    break;
            }
        }
        a.recycle();

        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false);
        setOnTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Unless both drawables are set, nothing is painted at all, although the view still takes
        // up its measured space.
        if (starDrawable == null || ratingDrawable == null) return;
        for (int i = 0; i < starCount; i++) {
            // Star i occupies a square whose side is getHeight(), starting at i * (height +
            // spacing). With a height of 40 and a spacing of 5, star 2 spans x 90 to 130.
            starBounds.left = i * (getHeight() + starSpacing);
            starBounds.top = 0;
            starBounds.right = starBounds.left + getHeight();
            starBounds.bottom = getHeight();
            starDrawable.setBounds(starBounds);
            starDrawable.draw(canvas);
        }
        // Filled stars are drawn over the empty ones in the same cells, so a rating of 3 covers
        // the first three.
        for (int i = 0; i < rating; i++) {
            starBounds.left = i * (getHeight() + starSpacing);
            starBounds.top = 0;
            starBounds.right = starBounds.left + getHeight();
            starBounds.bottom = getHeight();
            ratingDrawable.setBounds(starBounds);
            ratingDrawable.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The height must come from the parent; an unspecified height would leave no size to
        // derive the star width from.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            throw new IllegalArgumentException("unsupport wrap_content height mode");
        }
        // The width fits all the stars and the gaps between them: 5 stars at a height of 40 with a
        // spacing of 5 give 5 * 40 + 5 * 4 = 220.
        int widthSize = starCount * heightSize + starSpacing * (starCount - 1);

        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the initial press counts; moves and releases never change the rating.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < starCount; i++) {
                starBounds.left = i * (getHeight() + starSpacing);
                starBounds.top = 0;
                starBounds.right = starBounds.left + getHeight();
                starBounds.bottom = getHeight();
                // A press in a gap between stars matches no cell and leaves the rating as it was;
                // a hit on the third cell sets the rating to 3.
                if (starBounds.contains((int) event.getX(), (int) event.getY())) {
                    rating = i + 1;
                    invalidate();
                    // Returns false after a hit as well, so this listener never reports the event
                    // as consumed.
                    return false;
                }
            }
        }
        return false;
    }

    public int getRatingStars() {
        return rating;
    }

    /**
     * Stored as given and then redrawn; onDraw fills that many cells from the left.
     */
    public void setRatingStars(int rating) {
        this.rating = rating;
        invalidate();
    }
}
