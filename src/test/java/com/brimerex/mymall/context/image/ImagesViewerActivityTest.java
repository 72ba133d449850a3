/*
 * Opens the full-screen viewer in simple mode with three picture paths and start position 1. It
 * checks that the pager has three pages, starts on page 1 and keeps the bottom bar hidden. A down
 * and up touch on the shown image must then finish the activity.
 */
package com.brimerex.mymall.context.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.brimerex.mymall.AppHost;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pictures full screen, opened as ImagesViewerActivity.startViewImage opens them. */
@RunWith(RobolectricTestRunner.class)
public class ImagesViewerActivityTest {

    @Test
    public void viewerOpensAtTheTappedPictureAndATapCloses() throws Exception {
        // The picture base is derived from the tips URL by replacing its h5/tip path with img/, so
        // the pictures come from the same host as the tips page.
        String base = UrlConstant.tipUrl.replace("h5/tip", "img/");
        Activity viewer = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ImagesViewerActivity.class)
                .putExtra(KeyConstant.IMAGE_VIEW_MODE, ImagesViewerActivity.MODE_SIMPLE_VIEW)
                .putExtra(KeyConstant.IMAGE_PATHS, new String[]{base + "ffe082.png", base + "ffd54f.png", base + "bcaaa4.png"})
                .putExtra(KeyConstant.IMAGE_POSITION, 1));
        ViewPager pager = viewer.findViewById(R.id.vp_image_view_content);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertFalse(viewer.findViewById(R.id.ry_image_view_bottom).isShown());

        View image = pager.getChildAt(1).findViewById(R.id.iv_image_view);
        long t = SystemClock.uptimeMillis();
        // Both events carry the same down time t, making them one gesture. The up comes 50 ms
        // later at the same point, so it reads as a tap rather than a drag.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        assertTrue(viewer.isFinishing());
    }
}
