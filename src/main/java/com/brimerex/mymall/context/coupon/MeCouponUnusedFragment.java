/*
 * Loads the user's coupons of one status from the server and shows them as a list of coupon cards.
 * Overrides give the base list loader fragment its layout, list view, URL, request parameters and
 * item array type. getParams sends getStatus, so the used and expired subclasses change only that
 * number to reuse the whole screen. The adapter reads items straight from listLoader, and
 * bindHolder formats each row with a date range, a discount or amount label, and backgrounds
 * picked by status.
 */
package com.brimerex.mymall.context.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.emptyview.MYCouponEmptyView;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseListLoaderFragment;
import com.brimerex.mymall.entities.CouponListItem;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYSimpleListView;
import com.dradera.api.appwidget.list.MYSimpleListViewAdapter;

import java.math.BigDecimal;
import java.util.Calendar;

public class MeCouponUnusedFragment extends BaseListLoaderFragment<CouponListItem> {

	@Bind(R.id.lv_list)
	MYSimpleListView lv_list;

	CouponListAdapter couponListAdapter;

	@Override
	public int getResID() {
		return R.layout.fragment_me_coupon_unused;
	}

	@Override
	public void initView(View fragment) {
		super.initView(fragment);

		// The adapter keeps this fragment so it can read listLoader and getStatus. On the used and
		// expired pages, getStatus resolves to the subclass value.
		couponListAdapter = new CouponListAdapter(this);
		couponListAdapter.setEmptyView(new MYCouponEmptyView(getContext()));
		// The empty view is set before the adapter goes to the list.
		lv_list.setAdapter(couponListAdapter);
	}

	@Override
	public MYListView getListView() {
		return lv_list;
	}

	@Override
	public boolean isCache() {
		return false;
	}

	// coupon status sent with the request: 2 unused, 3 used, 4 expired
	public int getStatus() {
		return 2;
	}

	@Override
	public String getUrl() {
		return UrlConstant.couponListUrl + UserUtils.getToken();
	}

	@Override
	public Class<CouponListItem[]> getItemsClass() {
		return CouponListItem[].class;
	}

	@Override
	public JSONObject getParams() {
		// Status is the only parameter. For example, the used subclass sends status 3.
		return new ParamsBuilder()
				.put("status", getStatus())
				.build();
	}

	class CouponListAdapter extends MYSimpleListViewAdapter<MeCouponUnusedFragment.CouponListHolder> {

		final MeCouponUnusedFragment fragment;

		public CouponListAdapter(MeCouponUnusedFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onBindItemViewHolder(MeCouponUnusedFragment.CouponListHolder holder) {
			bindHolder(holder);
		}

		@Override
		public int getContentCount() {
			// The count is read from the loader's list each time, so it follows whatever loadMore
			// has appended.
			return fragment.listLoader.getItems().size();
		}

		@Override
		public void onLoadMore() {
			fragment.listLoader.loadMore();
		}

		@Override
		public CouponListHolder createViewHolder(View view) {
			return createHolder(view);
		}

		public CouponListHolder createHolder(View view) {
			return new CouponListHolder(fragment, view);
		}

		public void bindHolder(CouponListHolder holder) {
			// holder.position indexes the loader's item list. A null entry skips all binding, so
			// the row keeps what the holder already showed.
			CouponListItem item = fragment.listLoader.getItems().get(holder.position);
			if (item != null) {
				holder.tv_me_coupon_item_title.setText(item.getTitle());
				holder.tv_me_coupon_item_content.setText(item.getName());
				holder.tv_me_coupon_item_desc.setText(item.getDescription());

				// Each parsed date goes into a Calendar so its year, month and day can be read
				// apart.
				Calendar beginCalendar = Calendar.getInstance();
				beginCalendar.setTime(DataUtils.parseDate(item.getValide_at()));

				Calendar endCalendar = Calendar.getInstance();
				endCalendar.setTime(DataUtils.parseDate(item.getExpire_at()));

				// Calendar.MONTH counts from 0, hence the +1. A date in March reads as 2 and shows
				// as 3. The format gets start year, month and day, then end year, month and day.
				holder.tv_me_coupon_item_time.setText(getString(R.string.coupon_date_format
						, beginCalendar.get(Calendar.YEAR), beginCalendar.get(Calendar.MONTH) + 1, beginCalendar.get(Calendar.DAY_OF_MONTH)
						, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH)));

				// Category 1 is a rate and category 2 a fixed amount. Any other value leaves the
				// price and label text unchanged.
				switch (item.getDiscount_category()) {
					case 1:
						// rate shown in tenths when it is a whole number, e.g. 0.8 shows 8, 0.85 shows 85
						int discount = new BigDecimal(String.valueOf(item.getDiscount_amount())).movePointRight(2).intValue();
						// The conversion has already dropped anything past two decimals, e.g. 0.875
						// becomes 87 before this check.
						if (discount % 10 == 0) {
							discount = discount / 10;
						}
						holder.tv_me_coupon_item_price.setText(String.valueOf(discount));
						holder.tv_me_coupon_item_category_discount.setText(R.string.me_coupon_discount);
						break;
					case 2:
						// The int cast keeps only the whole part of the amount.
						holder.tv_me_coupon_item_price.setText(String.valueOf((int) item.getDiscount_amount()));
						holder.tv_me_coupon_item_category_discount.setText(R.string.me_coupon_amount);
						break;
				}

				// The arrow is hidden on every bound row, whatever the status.
				holder.v_me_coupon_item_arrow.setVisibility(View.INVISIBLE);
				// The backgrounds follow the fragment's status, not the item. Status 2 gets the
				// unused pair, while 3 and 4 share one pair. Any other value leaves the images as
				// they were.
				switch (fragment.getStatus()) {
					case 2:
						holder.iv_me_coupon_item_bg_top.setImageResource(R.drawable.icon_me_coupon_item_bg_top_unused);
						holder.iv_me_coupon_item_bg_bottom.setImageResource(R.drawable.icon_me_coupon_item_bg_bottom_unused);
						break;
					case 3:
					case 4:
						holder.iv_me_coupon_item_bg_top.setImageResource(R.drawable.icon_me_coupon_item_bg_top_used_expired);
						holder.iv_me_coupon_item_bg_bottom.setImageResource(R.drawable.icon_me_coupon_item_bg_bottom_used_expired);
						break;
				}
			}
		}
	}

	/**
	 * Row holder whose view fields are the targets of its matching ViewBinder's bind and unbind.
	 */
	class CouponListHolder extends MYDefaultViewHolder {

		final MeCouponUnusedFragment fragment;

		@Bind(R.id.iv_me_coupon_item_bg_top)
		ImageView iv_me_coupon_item_bg_top;

		@Bind(R.id.iv_me_coupon_item_bg_bottom)
		ImageView iv_me_coupon_item_bg_bottom;

		@Bind(R.id.tv_me_coupon_item_price)
		TextView tv_me_coupon_item_price;

		@Bind(R.id.tv_me_coupon_item_title)
		TextView tv_me_coupon_item_title;

		@Bind(R.id.tv_me_coupon_item_content)
		TextView tv_me_coupon_item_content;

		@Bind(R.id.tv_me_coupon_item_desc)
		TextView tv_me_coupon_item_desc;

		@Bind(R.id.tv_me_coupon_item_category_discount)
		TextView tv_me_coupon_item_category_discount;

		@Bind(R.id.v_me_coupon_item_arrow)
		ImageView v_me_coupon_item_arrow;

		@Bind(R.id.tv_me_coupon_item_time)
		TextView tv_me_coupon_item_time;

		public CouponListHolder(MeCouponUnusedFragment fragment, View view) {
			super(view);
			this.fragment = fragment;
		}
	}
}
