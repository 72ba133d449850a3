/*
 * Shows used coupons by reusing the unused-coupon list with status 3.
 */
package com.brimerex.mymall.context.coupon;

public class MeCouponUsedFragment extends MeCouponUnusedFragment {

	@Override
	public int getStatus() {
		return 3;
	}
}
