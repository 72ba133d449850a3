/*
 * Screen laid out from the id that getResID returns, whose navigation bar is wired to close the
 * activity.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.base.BaseActivity;

/**
 * name：支付成功
 */
public class OrderPaySuccessActivity extends BaseActivity {

    @Override
    public int getResID() {
        return R.layout.activity_order_pay_success;
    }


    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Override
    public void initView(View view) {
        // navigation_bar is dereferenced here, so it must already be bound. The two nulls pass no
        // listener for the other slots.
        super.initView(view);
        navigation_bar.setClickListeners(new OrderPaySuccessActivity$BackClick(this), null, null);
    }
}
