/*
 * Holds the coupon tips layout and its close icon, both filled by ButterKnife binding against a
 * source view.
 */
package com.brimerex.mymall.appwidget;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.brimerex.mymall.R;

public class MYCouponTips {
    @Bind(R.id.ly_coupon_tips) RelativeLayout ly_coupon_tips;
    @Bind(R.id.iv_coupon_tips_close) ImageView iv_coupon_tips_close;

}
