/*
 * An empty-state panel for coupons that only swaps in its own layout through getEmptyView, with no
 * button handling.
 */
package com.brimerex.mymall.appwidget.emptyview;

import android.content.Context;

import com.brimerex.mymall.R;

public class MYCouponEmptyView extends MYDefaultEmptyView {
  
  public MYCouponEmptyView(Context context) {
    super(context);
  }
  
  @Override protected int getEmptyView() {
    return R.layout.view_empty_coupon;
  }
}
