/*
 * Shows the user's orders as swipeable pages, one per filter fragment, under a tab strip, and
 * opens a payment success screen after a successful payment. initView sets the pager adapter
 * before binding the tab widget to the pager, then jumps to the tab named by the launching intent,
 * if the intent names one.
 */
package com.brimerex.mymall.context.order;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.base.BasePaymentActivity;
import com.dradera.api.appwidget.MYBottomLineTabWidget;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYViewPager;
import com.dradera.api.utils.ActivityUtils;

public class MeOrderActivity extends BasePaymentActivity {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.tab_widgget)
    MYBottomLineTabWidget tab_widgget;
    @Bind(R.id.wv_page)
    MYViewPager wv_page;

    /**
     * The array order sets both the page order and the page count, and an orderIndex extra selects
     * by this order; for example, 2 selects OrderShipFragment.
     */
    Class<?>[] fragmentClasses = new Class[]{
            OrderAllFragment.class,
            OrderPaymentFragment.class,
            OrderShipFragment.class,
            OrderReceiveFragment.class,
            OrderEvaluateFragment.class
    };

    @Override
    public int getResID() {
        return R.layout.activity_me_orders;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // Only the first listener slot is used, and it closes the screen; the other two slots are
        // null.
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null);
        wv_page.setAdapter(new MeOrderActivity$OrderListAdapter(this, getSupportFragmentManager()));
        // The adapter is set first so that the tab widget binds to a pager that already has its
        // pages.
        tab_widgget.setViewPager(wv_page);
        Bundle bd = getIntent().getExtras();
        if (bd != null && bd.containsKey(KeyConstant.orderIndex)) {
            tab_widgget.setCurrentTab(bd.getInt(KeyConstant.orderIndex), false);
        }
    }

    /**
     * Only a true result opens OrderPaySuccessActivity; the id is ignored, and a failed payment
     * does nothing here.
     */
    @Override
    public void onPayResult(boolean result, int id) {
        if (result) {
            ActivityUtils.startActivity(this.getActivity(), OrderPaySuccessActivity.class, null);
        }
    }

}
