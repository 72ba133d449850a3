/*
 * Shows expired coupons by reusing the unused-coupon list with status 4.
 */
package com.brimerex.mymall.context.coupon;

public class MeCouponExpiredFragment extends MeCouponUnusedFragment {

	@Override
	public int getStatus() {
		return 4;
	}
}
