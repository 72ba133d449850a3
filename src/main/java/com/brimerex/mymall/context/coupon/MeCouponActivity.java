/*
 * Hosts the coupon screen, where three coupon pages sit in a pager with a tab strip over it and a
 * back action in the navigation bar. getResID supplies the layout. initView attaches a fragment
 * pager adapter to the pager and then links the tab strip to that pager. The adapter builds one
 * page per entry of fragmentClasses, so that array's order is the page order.
 */
package com.brimerex.mymall.context.coupon;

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

public class MeCouponActivity extends BaseActivity {

	@Bind(R.id.tab_me_coupon)
	MYBottomLineTabWidget tab_me_coupon;

	@Bind(R.id.wv_page)
	MYViewPager wv_page;

	@Bind(R.id.navigation_bar)
	MYNavigationBar navigation_bar;

	MYCouponAdapter couponAdapter;

	/**
	 * Position 0 is unused, 1 is used and 2 is expired. getItem and getCount both read this array,
	 * so adding a class here adds a page.
	 */
	Class[] fragmentClasses = {
			MeCouponUnusedFragment.class,
			MeCouponUsedFragment.class,
			MeCouponExpiredFragment.class
	};

	@Override
	public int getResID() {
		return R.layout.activity_me_coupon;
	}

	@Override
	public void initView(View fragment) {
		super.initView(fragment);

		couponAdapter = new MYCouponAdapter(this, getSupportFragmentManager());
		wv_page.setAdapter(couponAdapter);

		tab_me_coupon.setViewPager(wv_page);

		// Only the first listener slot is filled, which finishes the activity. The other two slots
		// get null.
		navigation_bar.setClickListeners(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		}, null, null);
	}

	class MYCouponAdapter extends FragmentPagerAdapter {

		final MeCouponActivity activity;

		public MYCouponAdapter(MeCouponActivity activity, FragmentManager fm) {
			super(fm);
			this.activity = activity;
		}

		@Override
		public Fragment getItem(int position) {
			// Builds a new fragment by class name with no arguments. FragmentPagerAdapter calls
			// getItem only when it holds no fragment for that position yet.
			return Fragment.instantiate(activity.getActivity(), fragmentClasses[position].getName(), null);
		}

		@Override
		public int getCount() {
			return fragmentClasses.length;
		}
	}
}
