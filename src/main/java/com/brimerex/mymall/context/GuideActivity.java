/*
 * Shows a three-page onboarding pager whose indicator dots follow the selected page, and whose
 * last page offers two ways into the main screen, one of which also opens login. The inner adapter
 * builds each page once and keeps it in a position-keyed cache, so swiping back reuses the same
 * view. Leaving by an activity result also goes to the main screen. Whenever the activity is
 * destroyed, the guide flag is saved as true.
 */
package com.brimerex.mymall.context;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.login.LoginActivity;
import com.dradera.api.appwidget.MYPagerCircleIndicator;
import com.dradera.api.appwidget.MYViewPager;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.storage.StorageApi;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.CacheUtils;

import java.util.HashMap;

public class GuideActivity extends BaseActivity {

    @Bind(R.id.vp_guide_content)
    MYViewPager vp_guide_content;

    @Bind(R.id.pi_guide_indicator)
    MYPagerCircleIndicator pi_guide_indicator;

    /**
     * Holds one page view per position and is never cleared, so the pages live as long as the
     * activity does, and destroyItem only detaches them.
     */
    HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

    /**
     * Must equal the length of all three image arrays, because the adapter indexes them by
     * position; a larger count would read past their ends.
     */
    final int pageCount = 3;

    final int[] pageImages = new int[]{
            R.drawable.guide_1,
            R.drawable.guide_2,
            R.drawable.guide_3,
    };

    final int[] titleImages = new int[]{
            R.drawable.guide_p1_title1,
            R.drawable.guide_p2_title1,
            R.drawable.guide_p3_title1
    };
    final int[] subtitleImages = new int[]{
            R.drawable.guide_p1_title2,
            R.drawable.guide_p2_title2,
            R.drawable.guide_p3_title2
    };

    @Override
    public int getResID() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        CacheUtils.getInstance().clearWebCache();
        vp_guide_content.setAdapter(new GuideAdapter(this));
        // The indicator gets the same count as the adapter, so each page has exactly one dot.
        pi_guide_indicator.setCircleCount(pageCount);

        vp_guide_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the highlighted dot to the page the pager has selected.
                pi_guide_indicator.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the request or result code, any result that comes back here sends the user to
        // the main screen and closes the guide.
        startActivity(new Intent(getActivity(), MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, including a system-initiated one, so the guide is marked as
        // seen even if the last page was never reached.
        StorageApi.put(KeyConstant.guideFlag,true);
    }

    class GuideAdapter extends PagerAdapter {
        GuideActivity activity;

        GuideAdapter(final GuideActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses a page built earlier. Pages are inflated with attachToRoot false, so the same
            // view can be added to and removed from the container repeatedly.
            View view = viewCache.get(position);
            if (view == null) {
                view = LayoutInflater.from(activity.getActivity()).inflate(R.layout.view_guide_cell, container, false);
                ((ImageView) view.findViewById(R.id.iv_guide_cell_bg)).setImageResource(pageImages[position]);
                // Only the final page (position 2 when pageCount is 3) shows the bottom bar and
                // the register text, and only it gets their click handlers.
                if (position == pageCount - 1) {
                    view.findViewById(R.id.rl_guid_bottom).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_guide_register).setVisibility(View.VISIBLE);
                    // Starts MainActivity and then LoginActivity on top of it, so backing out of
                    // login lands on the main screen, and finishes the guide.
                    view.findViewById(R.id.rl_guid_bottom).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.startActivity(new Intent(activity.getActivity(), MainActivity.class));
                            activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                            ActivityUtils.startActivity(activity.getActivity(), LoginActivity.class,null);
                            activity.finish();
                            activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                        }
                    });


                    // Goes straight to the main screen without opening login.
                    view.findViewById(R.id.tv_guide_register).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.startActivity(new Intent(activity.getActivity(), MainActivity.class));
                            activity.finish();
                            activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                        }
                    });
                } else {
                    // Earlier pages hide both controls explicitly and get no listeners.
                    view.findViewById(R.id.rl_guid_bottom).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_guide_register).setVisibility(View.GONE);

                }
                ((ImageView) view.findViewById(R.id.iv_guide_title_1)).setImageResource(titleImages[position]);
                ((ImageView) view.findViewById(R.id.iv_guide_title_2)).setImageResource(subtitleImages[position]);
                // The page is cached only after full setup, so a later cache hit needs no further
                // binding.
                viewCache.put(position, view);
            }
            // The view itself serves as the page key object, which is what the identity check in
            // isViewFromObject relies on.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached view rather than the passed object; both are the same instance,
            // because instantiateItem returns the cached view.
            container.removeView(viewCache.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }

}
