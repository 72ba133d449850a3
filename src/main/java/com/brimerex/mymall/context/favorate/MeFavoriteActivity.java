/*
 * Hosts the favourites screen: a navigation bar whose first click listener finishes the activity,
 * a pager with one fragment page per entry of fragmentClasses, and a tab widget bound to that
 * pager. initView wires all three right after super.initView and relies on the @Bind fields being
 * set by then. The inner adapter turns each pager position into a fragment created by class name.
 */
package com.brimerex.mymall.context.favorate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYBottomLineTabWidget;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYViewPager;
import com.dradera.api.base.BaseActivity;

public class MeFavoriteActivity extends BaseActivity {

    /**
     * Array order is page order: 0 is goods, 1 is shops, 2 is MeFavoriteZrtFragment; getCount
     * returns the length, so adding a class here adds a page.
     */
    Class<?>[] fragmentClasses = {
            MeFavoriteGoodsFragment.class,
            MeFavoriteShopFragment.class,
            MeFavoriteZrtFragment.class,
    };
    @Bind(R.id.tab_me_fav)
    MYBottomLineTabWidget tab_me_fav;
    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.wv_page)
    MYViewPager wv_page;

    @Override
    public int getResID() {
        return R.layout.activity_favorite;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeFavoriteActivity.this.finish();
            }
        }, null, null);
        wv_page.setAdapter(new MeFavoriteAdapter(getSupportFragmentManager()));
        wv_page.setScrollEnable(false);
        tab_me_fav.setViewPager(wv_page);
    }

    class MeFavoriteAdapter extends FragmentPagerAdapter {

        public MeFavoriteAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragment.instantiate builds the class reflectively with null arguments, so each
            // listed fragment needs a public no-argument constructor.
            return Fragment.instantiate(getActivity(), fragmentClasses[position].getName(), null);
        }

        @Override
        public int getCount() {
            return fragmentClasses.length;
        }
    }
}
