/*
 * Right-delete adapter whose content is laid out in sections of header, item and footer rows,
 * using the same position walk as MYListViewSectionAdapter. Only item rows get an option view;
 * binding tags it and the item view with the holder and registers the adapter for toggles and
 * clicks. onClick starts a MYDeleteWidget when the open row's button is clicked and no delete is
 * running. The base hooks getRightOptionView, onDeleteItem and onBindItemViewHolder forward to the
 * section methods, with the holder cast to T3.
 */
package com.dradera.api.appwidget.list;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.dradera.api.appwidget.MYDeleteWidget;
import com.dradera.api.appwidget.MYRightOptionView;

/**
 * 右侧删除
 * 
 */
public abstract class MYRightDeleteListViewSectionAdapter<T1 extends MYDefaultViewHolder, T2 extends MYSectionViewHolder, T3 extends MYSectionViewHolder, T4 extends MYSectionViewHolder>
		extends MYRightDeleteListViewAdapter {
	@Override
	public abstract int getLeadingCount();

	public abstract int getSectionCount();

	public abstract int getHeaderCount(int sectionIndex);

	public abstract int getSectionItemCount(int sectionIndex);

	public abstract int getFooterCount(int sectionIndex);

	public abstract T2 createHeaderViewHolder(ViewGroup parent);

	public abstract T3 createItemViewHolder(ViewGroup parent);

	public abstract T4 createFooterViewHolder(ViewGroup parent);

	public abstract void bindHeaderViewHolder(T2 holder);

	public abstract void bindItemViewHolder(T3 holder);

	public abstract void bindFooterViewHolder(T4 holder);

	@Override
	public void onClick(View v) {
		// Unlike the parent's onClick, this builds the delete itself with a section callback and
		// bypasses performDelete and onDeleteItem; a click while a delete runs is ignored.
		if (openOptionView != null
				&& v.equals(openOptionView.getRightOptionView())) {
			if (deleting) {
				return;
			}
			// onToggle copied the option view's tag, set here during bind, onto the button, so the
			// tag is this row's holder.
			MYSectionViewHolder holder = (MYSectionViewHolder) v.getTag();
			deleting = true;
			final MYDeleteWidget deleteWidget = new MYDeleteWidget(holder.itemView,
					new MYRightDeleteListViewSectionAdapter$RemoveWhenDeleteEnds(this, holder));
			deleteWidget.start();
		} else {
			super.onClick(v);
		}
	}

	// 65539: 区段头部, 65540: 区段条目, 65541: 区段尾部
	@Override
	public int getItemViewType(int position) {
		int type = super.getItemViewType(position);
		if (type == ITEM_TYPE_CONTENT) {
			int adapterPosition = position - getLeadingCount();
			// Example: with leading count 1 and sections of (header, items, footer) = (1,3,0) and
			// (1,2,1), position 2 gives 1. The header leaves 0, and the 3 items leave -3, so
			// position 2 is an item (65540) in section 0.
			for (int sectionIndex = 0; sectionIndex < getSectionCount(); sectionIndex++) {
				adapterPosition = adapterPosition - getHeaderCount(sectionIndex);
				if (adapterPosition < 0) {
					return 65539;
				} else {
					adapterPosition = adapterPosition - getSectionItemCount(sectionIndex);
					if (adapterPosition < 0) {
						return 65540;
					} else {
						adapterPosition = adapterPosition - getFooterCount(sectionIndex);
						if (adapterPosition < 0) {
							return 65541;
						}
					}
				}

			}
		}
		return type;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewHolder holder;
		switch (viewType) {
		case 65539:
			holder = createHeaderViewHolder(parent);
			break;
		case 65540:
			holder = createItemViewHolder(parent);
			break;
		case 65541:
			holder = createFooterViewHolder(parent);
			break;
		default:
			holder = super.onCreateViewHolder(parent, viewType);
			break;
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		if (super.getItemViewType(position) >= ITEM_TYPE_CONTENT) {// 应该是区段条目
			int adapterPosition = position - getLeadingCount();

			// In the same example, position 8 gives 7, which leaves 3 after section 0, then 2, 0
			// and -1 in section 1. It is therefore section 1's footer, with itemPosition -1 + 1 =
			// 0.
			for (int sectionIndex = 0; sectionIndex < getSectionCount(); sectionIndex++) {
				int headerCount = getHeaderCount(sectionIndex);

				adapterPosition = adapterPosition - headerCount;
				if (adapterPosition < 0) {
					((T2) holder).sectionIndex = sectionIndex;
					((T2) holder).itemPosition = adapterPosition + headerCount;
					bindHeaderViewHolder((T2) holder);
					return;
				} else {
					int itemCount = getSectionItemCount(sectionIndex);

					adapterPosition = adapterPosition - itemCount;
					if (adapterPosition < 0) {
						((T3) holder).sectionIndex = sectionIndex;
						((T3) holder).itemPosition = adapterPosition + getSectionItemCount(sectionIndex);
						// After the subclass binds, the option view and item view are re-tagged
						// and re-wired on every bind, because a reused holder may have shown
						// another row.
						bindItemViewHolder((T3) holder);
						// 右侧选项view
						getSectionRightOptionView((T3) holder).setTag(holder);
						getSectionRightOptionView((T3) holder).setToggleListener(this);
						// 条目点击
						holder.itemView.setTag(holder);
						// Item clicks reach onClick, which passes anything but the open option
						// button up the parent chain.
						holder.itemView.setOnClickListener(this);
						return;
					} else {
						int footerCount = getFooterCount(sectionIndex);

						adapterPosition = adapterPosition - footerCount;
						if (adapterPosition < 0) {
							((T4) holder).sectionIndex = sectionIndex;
							((T4) holder).itemPosition = adapterPosition + getFooterCount(sectionIndex);
							bindFooterViewHolder((T4) holder);
							return;
						}
					}

				}

			}

		} else {
			super.onBindViewHolder(holder, position);
		}
	}

	@Override
	public int getContentCount() {
		int count = 0;
		for (int sectionIndex = 0; sectionIndex < getSectionCount(); sectionIndex++) {
			count = count + getHeaderCount(sectionIndex) + getSectionItemCount(sectionIndex)
					+ getFooterCount(sectionIndex);
		}
		return count;
	}

	public T3 createOptionViewHolder(ViewGroup parent) {
		return null;
	};

	@Override
	public void onBindItemViewHolder(MYDefaultViewHolder holder) {
		// Base item binds are forwarded to recycleItem, which does nothing unless overridden.
		recycleItem((T3) holder);
	}

	public void recycleItem(T3 holder) {
	}

	@Override
	public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup parent) {
		return createOptionViewHolder(parent);
	}

	@Override
	public void onDeleteItem(MYDefaultViewHolder holder) {
		removeItem((T3) holder);
	}

	public abstract void removeItem(T3 holder);

	@Override
	public MYRightOptionView getRightOptionView(MYDefaultViewHolder holder) {
		return getSectionRightOptionView((T3) holder);
	}

	public abstract MYRightOptionView getSectionRightOptionView(T3 holder);
}
