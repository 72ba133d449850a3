package com.dradera.api.appwidget.list;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.api.R;

/**
 * 默认Adapter: getLeadingCount() leading rows, then getContentCount() content rows, then one
 * trailing row, the empty view when there is no content, else the footer. T1 is the leading
 * holder and T2 the content holder.
 */
public abstract class MYDefaultAdapter<T1 extends MYDefaultViewHolder, T2 extends MYDefaultViewHolder>
		extends MYBaseAdapter implements View.OnClickListener {
	// 65535: 头部, 65536: 尾部, 65537: 空, 65538: 内容; section adapters add 65539-65541
	protected static final int ITEM_TYPE_HEADER = 65535;
	protected static final int ITEM_TYPE_FOOTER = 65536;
	protected static final int ITEM_TYPE_EMPTY = 65537;
	protected static final int ITEM_TYPE_CONTENT = 65538;

	private View emptyView = null;
	/**
	 * The empty view shows only once this is true: MYListLoader sets it when its first reply has
	 * arrived, lists filled without a loader set it themselves.
	 */
	public boolean emptyViewEnabled = false;
	/**
	 * When true every content row is clickable as a whole and reaches onClick with its holder as
	 * the tag.
	 */
	public boolean clickable = false;

	public abstract int getLeadingCount();

	/**
	 * 头部Holder; only called when getLeadingCount() is above 0.
	 */
	public T1 onCreateHeaderViewHolder(ViewGroup parent) {
		return null;
	}

	public void onBindHeaderViewHolder(T1 holder) {
	}

	public abstract T2 onCreateItemViewHolder(ViewGroup parent);

	public abstract void onBindItemViewHolder(T2 holder);

	/**
	 * 头部条目的视图类型, any value below 65536
	 */
	public int getHeaderViewType(int index) {
		return ITEM_TYPE_HEADER;
	}

	private boolean isEmpty() {
		return getContentCount() == 0 && emptyView != null && emptyViewEnabled;
	}

	@Override
	public int getItemCount() {
		// One trailing row: the empty view with no content, the footer with content.
		return getLeadingCount() + getContentCount()
				+ ((isEmpty() || getContentCount() > 0) ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {
		if (position < getLeadingCount()) {
			return getHeaderViewType(position);
		} else if (position == getLeadingCount() + getContentCount()) {
			return isEmpty() ? ITEM_TYPE_EMPTY : ITEM_TYPE_FOOTER;
		}
		return ITEM_TYPE_CONTENT;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
		case ITEM_TYPE_CONTENT:
			return onCreateItemViewHolder(parent);
		case ITEM_TYPE_FOOTER:
			return new MYFooterViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_listview_footer, parent, false));
		case ITEM_TYPE_EMPTY:
			return new MYDefaultViewHolder(emptyView);
		default:
			return onCreateHeaderViewHolder(parent);
		}
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		switch (getItemViewType(position)) {
		case ITEM_TYPE_CONTENT:
			((MYDefaultViewHolder) holder).position = position - getLeadingCount();
			((MYDefaultViewHolder) holder).itemPosition = position - getLeadingCount();
			if (clickable) {
				bindClick(holder.itemView, (MYDefaultViewHolder) holder);
			}
			onBindItemViewHolder((T2) holder);
			break;
		case ITEM_TYPE_FOOTER:
			MYFooterViewHolder footer = (MYFooterViewHolder) holder;
			if (loadMoreEnabled) {
				footer.iv_loading.setVisibility(View.VISIBLE);
				footer.iv_loading.startAnimation(AnimationUtils.loadAnimation(
						footer.iv_loading.getContext(), R.anim.rotate));
				footer.tv_loading.setText(R.string.str_common_loading_more);
			} else {
				footer.iv_loading.clearAnimation();
				footer.iv_loading.setVisibility(View.GONE);
				if (footerString == null) {
					footer.tv_loading.setText(R.string.str_common_no_more);
				} else {
					footer.tv_loading.setText(footerString);
				}
			}
			break;
		case ITEM_TYPE_EMPTY:
			break;
		default:
			((MYDefaultViewHolder) holder).position = position;
			((MYDefaultViewHolder) holder).itemPosition = position;
			onBindHeaderViewHolder((T1) holder);
			break;
		}
	}

	@Override
	public void onViewRecycled(ViewHolder holder) {
		if (holder instanceof MYDefaultViewHolder) {
			onViewRecycled((MYDefaultViewHolder) holder);
		}
	}

	public void onViewRecycled(MYDefaultViewHolder holder) {
	}

	@Override
	public void onClick(View v) {
	}

	public void setEmptyView(View view) {
		emptyView = view;
	}

	/**
	 * 绑定点击事件: the view carries its holder as tag, and its clicks come to onClick.
	 */
	public void bindClick(View view, MYDefaultViewHolder holder) {
		view.setTag(holder);
		view.setOnClickListener(this);
	}

	static class MYFooterViewHolder extends MYDefaultViewHolder {
		ImageView iv_loading;
		TextView tv_loading;

		MYFooterViewHolder(View view) {
			super(view);
			iv_loading = (ImageView) view.findViewById(R.id.iv_loading);
			tv_loading = (TextView) view.findViewById(R.id.tv_loading);
		}
	}
}
