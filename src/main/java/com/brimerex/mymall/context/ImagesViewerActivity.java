/*
 * A full-screen pager of images, opened through two static helpers: one only shows images, the
 * other also lets the user pick up to a limit and returns the picked paths. initView reads the
 * extras and creates one fragment per path. It keeps the "n/total" counter and the right icon's
 * selection state in step through updateUI on every page change. Each page fragment watches
 * touches on its zoomable image and posts type 1 events back. onEvent turns those events into
 * closing the viewer on a tap in simple mode, or into switching pager swiping on and off.
 */
package com.brimerex.mymall.context;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYNavigationBar;
import com.brimerex.mymall.appwidget.MYToastExt;
import com.brimerex.mymall.common.ParamsBuilder;
import com.brimerex.mymall.common.appwidget.MYViewPager;
import com.brimerex.mymall.common.appwidget.image.MYZoomableImageView;
import com.brimerex.mymall.common.base.BaseEvent;
import com.brimerex.mymall.common.base.BaseEventActivity;
import com.brimerex.mymall.common.base.BaseFragment;
import com.brimerex.mymall.common.utils.LogUtils;
import com.brimerex.mymall.constant.KeyConstant;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImagesViewerActivity extends BaseEventActivity {
    /**
     * Mode values stored under KEY_MODE; only select mode shows the title and bottom bars and
     * wires up the selection result.
     */
    public static final int MODE_SIMPLE_VIEW = 0;
    public static final int MODE_SELECT_VIEW = 1;
    /**
     * Codes carried as the data of BaseEvent type 1, posted by ImageViewFragment and handled in
     * onEvent.
     */
    public static final int EVENT_CLICK = 0;
    public static final int EVENT_ENABLE_SCROLL = 1;
    public static final int EVENT_DISABLE_SCROLL = 2;
    @Bind(R.id.ly_image_view_title)
    LinearLayout ly_image_view_title;
    @Bind(R.id.vp_image_view_content)
    MYViewPager vp_image_view_content;
    @Bind(R.id.ry_image_view_bottom)
    RelativeLayout ry_image_view_bottom;
    private FragmentStatePagerAdapter adapter = null;
    /**
     * Paths currently chosen, in the order they were added; in select mode it is filled from the
     * caller's preselection and returned as the result array.
     */
    ArrayList<String> selectImages = new ArrayList<>();
    @Bind(R.id.tv_image_view_bottom)
    TextView tv_image_view_bottom;
    /**
     * Maximum number of selections; it stays 0 in simple mode, so there the add branch of the
     * right-icon toggle always hits the limit toast.
     */
    int selectLimit = 0;
    int mode = 0;
    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    /**
     * Paths shown by the pager, one page each in the order passed in, indexed by the pager's
     * current item.
     */
    String[] images = null;
    /**
     * Opens the viewer in select mode at the given position. The caller receives the chosen paths
     * in onActivityResult with request code 7, under KEY_RESULT_IMAGES and with RESULT_OK, only if
     * the bottom text was tapped.
     */
    public static void startViewAndSelectImage(Activity activity, String[] images, int position, int maxSelectCount, String[] selectImages) {
        Intent intent = new Intent(activity, ImagesViewerActivity.class);
        Bundle extras = new ParamsBuilder().putParam(KeyConstant.KEY_MODE, MODE_SELECT_VIEW).putParam(KeyConstant.KEY_IMAGES, images).putParam(KeyConstant.KEY_POSITION, position).putParam(KeyConstant.KEY_SELECT_LIMIT, maxSelectCount).putParam(KeyConstant.KEY_SELECTED_IMAGES, selectImages).getBundle();
        intent.putExtras(extras);
        activity.startActivityForResult(intent, 7);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Opens the viewer for viewing only; it is still started for a result with request code 6,
     * although this mode never calls setResult.
     */
    public static void startViewImage(Activity activity, String[] images, int position) {
        Intent intent = new Intent(activity, ImagesViewerActivity.class);
        Bundle extras = new ParamsBuilder().putParam(KeyConstant.KEY_MODE, MODE_SIMPLE_VIEW).putParam(KeyConstant.KEY_IMAGES, images).putParam(KeyConstant.KEY_POSITION, position).getBundle();
        intent.putExtras(extras);
        activity.startActivityForResult(intent, 6);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Applying the fade after super.finish gives the exit the same fade that the start helpers
        // use on entry.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public int getResID() {
        return R.layout.activity_home_search_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The left button closes the viewer and the middle slot gets null. The right icon toggles
        // whether the current page's image is in the selection.
        navigation_bar.setClickListeners(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 finish();
                                             }
                                         },
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // updateUI sets the icon's selected state when the current image is
                        // already chosen, so a second tap removes that image.
                        if (navigation_bar.getRightIcon().isSelected()) {
                            selectImages.remove(images[vp_image_view_content.getCurrentItem()]);
                        } else {
                            // Adding is refused once the list reaches the limit: with a limit of 3
                            // and three images chosen, the toast shows the limit and nothing
                            // changes.
                            if (selectImages.size() >= selectLimit) {
                                MYToastExt.show(String.format(getString(R.string.str_home_label_category), selectLimit));
                                return;
                            }
                            selectImages.add(images[vp_image_view_content.getCurrentItem()]);
                        }
                        updateUI();
                    }
                });
        Bundle bundle = getIntent().getExtras();
        // Both mode and images are required; without them the screen shows a toast and closes at
        // once.
        if (bundle != null && bundle.containsKey(KeyConstant.KEY_MODE) && bundle.containsKey(KeyConstant.KEY_IMAGES)) {
            mode = bundle.getInt(KeyConstant.KEY_MODE);
            images = bundle.getStringArray(KeyConstant.KEY_IMAGES);
            // The starting page defaults to the first image.
            int cur = bundle.getInt(KeyConstant.KEY_POSITION, 0);
            if (mode == MODE_SELECT_VIEW) {
                // The preselected paths are appended in order to the empty list, so any duplicates
                // in the input stay duplicated.
                String[] selectImages = bundle.getStringArray(KeyConstant.KEY_SELECTED_IMAGES);
                if (selectImages != null)
                    for (String img : selectImages) {
                        this.selectImages.add(img);
                    }
                this.selectLimit = bundle.getInt(KeyConstant.KEY_SELECT_LIMIT);
                ly_image_view_title.setVisibility(View.VISIBLE);
                ry_image_view_bottom.setVisibility(View.VISIBLE);
                // Colour 0 is fully transparent, which clears the icon's background.
                navigation_bar.getRightIcon().setBackgroundColor(0);
                // Tapping the bottom text confirms the choice: the selection is copied into a
                // String array under KEY_RESULT_IMAGES with RESULT_OK, and the viewer closes.
                tv_image_view_bottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> selected = ImagesViewerActivity.this.selectImages;
                        Intent data = new Intent();
                        data.putExtra(KeyConstant.KEY_RESULT_IMAGES, selected.toArray(new String[selected.size()]));
                        ImagesViewerActivity.this.setResult(Activity.RESULT_OK, data);
                        ImagesViewerActivity.this.finish();
                    }
                });
            }
            navigation_bar.getCenterText().setTextColor(0xffffffff);
            // The counter is one-based: position 0 of 5 images shows "1/5".
            navigation_bar.getCenterText().setText(String.format("%d/%d", cur + 1, images.length));
            adapter = new ImageViewAdapter(this, getSupportFragmentManager());
            vp_image_view_content.setAdapter(adapter);
            // The page is set after the adapter so the index is valid. The listener is added
            // afterwards, so this first jump does not trigger onPageSelected, which is why
            // updateUI is called explicitly below.
            vp_image_view_content.setCurrentItem(cur);
            vp_image_view_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each page change refreshes the counter and the right icon's selected state
                    // for the new image.
                    navigation_bar.getCenterText().setText(String.format("%d/%d", position + 1, images.length));
                    updateUI();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            updateUI();
        } else {
            MYToastExt.show("image params cant be null");
            finish();
        }
    }

    @Override
    public void onEvent(BaseEvent data) {
        // Only type 1 events are handled here; their data is one of the EVENT_* codes.
        if (data.type == 1) {
            switch ((int) data.data) {
                case EVENT_CLICK:
                    // A tap closes the viewer only in simple mode, so in select mode a stray tap
                    // does not discard the selection.
                    if (mode == MODE_SIMPLE_VIEW)
                        this.finish();
                    break;
                case EVENT_ENABLE_SCROLL:
                    // The fragment's touch handler turns pager swiping on or off through these two
                    // events.
                    vp_image_view_content.setScrollEnable(true);
                    break;
                case EVENT_DISABLE_SCROLL:
                    vp_image_view_content.setScrollEnable(false);
                    break;
            }
        } else if (data.type == 2) {

        }
    }

    /**
     * Rewrites the bottom label as the count over the limit followed by a string, for example
     * "(2/9) ..." with two of nine chosen. It then scans the selection for the current image and
     * marks the right icon selected if found, unselected otherwise.
     */
    public void updateUI() {
        tv_image_view_bottom.setText(String.format("(%d/%d) %s", selectImages == null ? 0 : selectImages.size(), selectLimit, getString(R.string.str_common_close)));
        if (selectImages != null) {
            for (String img : selectImages) {
                if (img.equals(images[vp_image_view_content.getCurrentItem()])) {
                    navigation_bar.getRightIcon().setSelected(true);
                    return;
                }
            }
            navigation_bar.getRightIcon().setSelected(false);
        }
    }

    /**
     * Creates one ImageViewFragment per path. As a FragmentStatePagerAdapter it may destroy
     * off-screen fragments and rebuild them through getItem, so each fragment receives its path
     * through arguments rather than a field.
     */
    private class ImageViewAdapter extends FragmentStatePagerAdapter {
        final ImagesViewerActivity activity;

        public ImageViewAdapter(ImagesViewerActivity activity, FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
            this.activity = activity;
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        @Override
        public int getCount() {
            // The pager has no pages while images is null.
            return activity.images == null ? 0 : activity.images.length;
        }

        /**
         * Fragment.instantiate stores the bundle as the fragment's arguments, which initView reads
         * back under "path".
         */
        public ImageViewFragment createFragment(int index) {
            return (ImageViewFragment) Fragment.instantiate(activity.getActivity(), ImageViewFragment.class.getName(),
                    new ParamsBuilder().putParam("path", activity.images[index]).getBundle());
        }
    }


    /**
     * A page showing one image; its touch listener tracks drags and taps and posts BaseEvent type
     * 1 codes to the activity.
     */
    public static class ImageViewFragment extends BaseFragment implements View.OnTouchListener {
        @Bind(R.id.iv_image_view)
        MYZoomableImageView iv_image_view;
        /**
         * X position of the last ACTION_DOWN, used as the reference for drag direction and
         * distance.
         */
        private int startX = 0;
        // 1 = finger moving left, 2 = finger moving right
        private int direction = 0;
        /**
         * Becomes true once a drag passes the touch slop; an ACTION_UP without it counts as a tap.
         */
        private boolean moved = false;

        @Override
        public int getResID() {
            return R.layout.context_zrt_detail;
        }

        @Override
        public void initView(View view) {
            super.initView(view);
            String uri = getArguments().getString("path");
            if (uri != null && uri.startsWith("/"))
                uri = "file://" + uri;
            Picasso.a(getActivity()).a(uri).d().a().a(iv_image_view);
            iv_image_view.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            MYZoomableImageView imageView = (MYZoomableImageView) v;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each gesture starts fresh by resetting the reference X, the direction and
                    // the moved flag.
                    startX = (int) event.getX();
                    direction = 0;
                    moved = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // On release, swiping is enabled if status bit 1 or bit 2 is set and disabled
                    // otherwise, so the pager's state for the next gesture depends on where the
                    // image was left.
                    if ((imageView.getImagePositionStatus() & 2) > 0 ||
                            (imageView.getImagePositionStatus() & 1) > 0)
                        postEvent(new BaseEvent(1, EVENT_ENABLE_SCROLL));
                    else
                        postEvent(new BaseEvent(1, EVENT_DISABLE_SCROLL));
                    // A release with no movement beyond the slop is reported as a click.
                    if (!moved)
                        postEvent(new BaseEvent(1, EVENT_CLICK));
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The direction is fixed by the first move with a non-zero horizontal change
                    // and kept for the rest of the gesture: going from startX 100 to 92 gives difX
                    // -8 and direction 1.
                    if (direction == 0) {
                        int difX = (int) (event.getX() - startX);
                        if (difX > 0) {
                            direction = 2;
                        } else if (difX < 0) {
                            direction = 1;
                        }
                    }
                    // The slop is in pixels for this display; with a slop of 16, moving from 100
                    // to 110 does not yet count as a move.
                    if (Math.abs(event.getX() - startX) > ViewConfiguration.get(getActivity()).getScaledTouchSlop()) {
                        moved = true;
                    }
                    LogUtils.log("flag=" + direction + "," +
                            "status=" + imageView.getImagePositionStatus());
                    // Swiping is disabled mid-drag when moving left while status bit 2 is clear,
                    // or moving right while bit 1 is clear; otherwise the pager's current setting
                    // is left unchanged.
                    if ((direction == 1 && (imageView.getImagePositionStatus() & 2) == 0) ||
                            (direction == 2 && (imageView.getImagePositionStatus() & 1) == 0)) {
                        postEvent(new BaseEvent(1, EVENT_DISABLE_SCROLL));
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the zoomable view still applies its
            // own touch handling.
            return false;
        }
    }
}
