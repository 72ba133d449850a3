/*
 * Order-list screen: a navigation bar whose first click listener closes the screen, and a tab
 * widget linked to a view pager whose pages are the order fragments in fragmentList. initView
 * attaches the pager adapter, links the tab widget to the pager, and can then jump to a tab named
 * in the intent extras. As a BasePaymentActivity it also receives payment results and opens the
 * payment-success screen when one succeeds.
 */
package com.brimerex.mymall.context.me;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYNavigationBar;
import com.brimerex.mymall.common.appwidget.MYBottomLineTabWidget;
import com.brimerex.mymall.common.appwidget.MYViewPager;
import com.brimerex.mymall.common.base.BasePaymentActivity;
import com.brimerex.mymall.common.utils.ActivityUtils;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.order.OrderAllFragment;
import com.brimerex.mymall.context.order.OrderEvaluateFragment;
import com.brimerex.mymall.context.order.OrderPaySuccessActivity;
import com.brimerex.mymall.context.order.OrderPaymentFragment;
import com.brimerex.mymall.context.order.OrderReceiveFragment;
import com.brimerex.mymall.context.order.OrderShipFragment;

public class MeOrderActivity extends BasePaymentActivity {


    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.tab_widgget)
    MYBottomLineTabWidget tab_widgget;
    @Bind(R.id.wv_page)
    MYViewPager wv_page;

    /**
     * The array order sets the page order. The adapter reads this array for both the page count
     * and each page's class.
     */
    Class<?>[] fragmentList = new Class<?>[]{
            OrderAllFragment.class,
            OrderPaymentFragment.class,
            OrderShipFragment.class,
            OrderReceiveFragment.class,
            OrderEvaluateFragment.class

    };


    @Override
    public int getResID() {
        return R.layout.activity_me_order;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        // Only the first of the three listener slots is filled. The other two are passed null.
        navigation_bar.setClickListeners(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 finish();
                                             }
                                         }
                , null, null);

        // The adapter is attached before the tab widget is linked, so the pager already has its
        // pages when setViewPager is called.
        wv_page.setAdapter(new MeOrderActivity$OrderListAdapter(this, getSupportFragmentManager()));
        tab_widgget.setViewPager(wv_page);

        Bundle b = getIntent().getExtras();
        // TAB_INDEX is optional; without it the pager stays on its initial page. The value is
        // passed on as is, so callers should keep it within 0–4 for the five listed fragments.
        if (b != null && b.containsKey(KeyConstant.TAB_INDEX)) {
            tab_widgget.setCurrentItem(b.getInt(KeyConstant.TAB_INDEX), false);
        }
    }

    @Override
    public void onPayResult(boolean isSuccess, int err_code) {
        // Only a successful payment leads to navigation; for a failure this method does nothing.
        if (isSuccess) {
            ActivityUtils.start(getActivity(), OrderPaySuccessActivity.class, null);
        }
    }
}
