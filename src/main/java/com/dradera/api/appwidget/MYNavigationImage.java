/*
 * A frame stacks a full-size pager and a dot indicator pinned bottom-centre. setImageUrls sets the
 * indicator's dot count, resets it to the first dot and installs a fresh adapter. Each page the
 * adapter builds is an image view tagged with its position, with this frame as its click listener.
 * onClick reads that tag and passes it to whichever of the two listener kinds is set. Page
 * selection moves the indicator's current dot.
 */
package com.dradera.api.appwidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.listener.ItemClickListener;

/**
 * 轮播图: one page per image url, with a dot indicator at the bottom; a tap on an image reports its
 * index.
 */
public class MYNavigationImage extends FrameLayout implements View.OnClickListener {

	/**
	 * 图片点击
	 */
	public interface OnItemClickListener {
		void onItemClick(int index);
	}

	private MYViewPager viewPager;
	private MYPagerCircleIndicator indicator;
	/**
	 * Starts as an empty array, so getCount works before setImageUrls is called. A null passed to
	 * setImageUrls is also turned into an empty array.
	 */
	private String[] imageUrls = new String[0];
	private ItemClickListener itemClickListener;
	private OnItemClickListener onItemClickListener;

	public MYNavigationImage(Context context) {
		this(context, null);
	}

	public MYNavigationImage(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MYNavigationImage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		viewPager = new MYViewPager(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicator = new MYPagerCircleIndicator(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		// 8dp converted to pixels by screen density; at density 2 this is 16 px above the bottom
		// edge.
		params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
		addView(indicator, params);
		// Keeps the highlighted dot in step with swipes.
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				indicator.setCurrentIndex(position);
			}
		});
	}

	public void setImageUrls(String[] urls) {
		imageUrls = urls == null ? new String[0] : urls;
		indicator.setCircleCount(imageUrls.length);
		indicator.setCurrentIndex(0);
		// The indicator is reset to 0 first because a new adapter starts the pager on its first
		// page. A new adapter on each call rebuilds the pages for the new urls.
		viewPager.setAdapter(new ImagePagerAdapter());
	}

	public void setItemClickListener(ItemClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * Both listener kinds can be set at once; onClick calls each one that is non-null.
	 */
	public void setItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// The tag is the page position set in instantiateItem. Only the adapter's image views get
		// this frame as their click listener, so the Integer cast matches what was stored.
		int index = (Integer) v.getTag();
		if (itemClickListener != null) {
			itemClickListener.onItemClick(v, index);
		}
		if (onItemClickListener != null) {
			onItemClickListener.onItemClick(index);
		}
	}

	class ImagePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page key is the view itself, since instantiateItem returns the image view it
			// adds.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			MYImageView imageView = new MYImageView(container.getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImage(imageUrls[position]);
			imageView.setTag(position);
			imageView.setOnClickListener(MYNavigationImage.this);
			container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
