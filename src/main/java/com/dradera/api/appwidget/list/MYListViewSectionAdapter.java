/*
 * Adapter that splits the content area of MYDefaultAdapter into sections, each made of header,
 * item and footer rows whose counts subclasses supply. getItemViewType maps a content position to
 * one of three section view types, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder walks the same layout again to set the holder's sectionIndex and itemPosition
 * before the subclass binds it. getContentCount sums the rows of every section.
 */
package com.dradera.api.appwidget.list;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;

/**
 *	有区段Adapter
 */
public abstract class MYListViewSectionAdapter<T1 extends MYDefaultViewHolder, T2 extends MYSectionViewHolder, T3 extends MYSectionViewHolder, T4 extends MYSectionViewHolder>
		extends MYDefaultAdapter<T1, MYDefaultViewHolder> {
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
	}

	// 65539: 区段头部, 65540: 区段条目, 65541: 区段尾部
	@Override
	public int getItemViewType(int position) {
		// Only content positions are remapped; other types from the base adapter pass through
		// unchanged.
		int type = super.getItemViewType(position);
		if (type == ITEM_TYPE_CONTENT) {
			int adapterPosition = position - getLeadingCount();
			// Example: with leading count 1 and sections of (header, items, footer) = (1,3,0) and
			// (1,2,1), position 6 gives 5. Section 0 leaves 4, 1, 1; section 1 leaves 0, then -2
			// after its items, so the type is 65540. A position past every section keeps the base
			// content type.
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

			// Repeats the walk from getItemViewType. itemPosition adds back the count just
			// subtracted, so in the example above the -2 left after section 1's 2 items gives
			// itemPosition 0, the first item of section 1.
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
						bindItemViewHolder((T3) holder);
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
			// With no sections this is 0, and MYListView's load-more check treats the list as
			// empty.
			count = count + getHeaderCount(sectionIndex) + getSectionItemCount(sectionIndex)
					+ getFooterCount(sectionIndex);
		}
		return count;
	}

	@Override
	public void onBindItemViewHolder(MYDefaultViewHolder holder) {

	}

	/**
	 * Content rows here get section view types that onCreateViewHolder handles itself; this base
	 * hook returns null.
	 */
	@Override
	public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup parent) {
		return null;
	}
}
