/*
 * Shows favorites as tabbed pages, one for each fragment class in fragmentList, with a tab widget
 * over a pager. initView attaches the pager adapter, turns off pager scrolling and links the tab
 * widget to the pager.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYNavigationBar;
import com.brimerex.mymall.common.appwidget.MYBottomLineTabWidget;
import com.brimerex.mymall.common.appwidget.MYViewPager;
import com.brimerex.mymall.common.base.BaseActivity;

public class MeFavoriteActivity extends BaseActivity {

    /**
     * The order here is the page order, and the adapter instantiates these classes by name.
     */
    Class<?>[] fragmentList = {
            MeFavoriteGoodsFragment.class,
            MeFavoriteShopFragment.class,
            MeFavoriteZrtFragment.class
    };

    @Bind(R.id.tab_me_fav)
    MYBottomLineTabWidget tab_me_fav;
    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.wv_page)
    MYViewPager wv_page;

    @Override
    public int getResID() {
        return R.layout.order_confirm_header;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Only the first listener is set, and it closes the screen; the other two slots get none.
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null, null);

        wv_page.setAdapter(new MeFavoriteActivity$MeFavoriteAdapter(this, getSupportFragmentManager()));
        wv_page.setScrollEnable(false);
        tab_me_fav.setViewPager(wv_page);
    }
}
