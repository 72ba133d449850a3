/*
 * Combines the section layout with per-row deletion. Content rows are split into section headers,
 * items and footers as in the plain section adapter, and only section items get a
 * MYRightOptionView wired for toggling and deletion. getItemViewType and onBindViewHolder walk the
 * sections with the same countdown, and onCreateViewHolder makes the matching holder.
 * getOptionView and removeData bridge the raw-typed base by casting to the item type T3. onClick
 * runs its own delete sequence on the open row's delete button, guarded by the shared deleting
 * flag.
 */
package com.brimerex.mymall.common.appwidget.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brimerex.mymall.common.appwidget.MYDeleteWidget;
import com.brimerex.mymall.common.appwidget.MYRightOptionView;
import com.brimerex.mymall.common.listener.DoneListener;

/**
 * The base adapter is extended without type arguments, so the casts to T2 through T4 in this class
 * are unchecked.
 */
public abstract class MYRightDeleteListViewSectionAdapter<T1 extends MYDefaultViewHolder, T2 extends MYSectionViewHolder, T3 extends MYSectionViewHolder, T4 extends MYSectionViewHolder> extends MYRightDeleteListViewAdapter
{
    /**
     * These codes repeat those of MYListViewSectionAdapter and must differ from the base codes
     * 65535 to 65538.
     */
    private static final int ITEM_TYPE_SECTION_HEADER = 65539;
    private static final int ITEM_TYPE_SECTION_ITEM = 65540;
    private static final int ITEM_TYPE_SECTION_FOOTER = 65541;

    public abstract int getSectionCount();
    public abstract int getSectionHeaderCount(int section);
    public abstract int getSectionItemCount(int section);
    public abstract int getSectionFooterCount(int section);
    public abstract T2 createSectionHeaderViewHolder(ViewGroup parent);
    public abstract T3 createSectionItemViewHolder(ViewGroup parent);
    public abstract T4 createSectionFooterViewHolder(ViewGroup parent);
    public abstract void bindSectionHeader(T2 holder);
    public abstract void bindSectionItem(T3 holder);
    public abstract void bindSectionFooter(T4 holder);

    @Override
    public abstract int getHeaderCount();

    @Override
    public int getContentCount()
    {
        // The base adapter treats this sum as its content rows, so every content position falls
        // inside some section as long as the per-section counts stay unchanged.
        int itemCount = 0;
        for(int i  = 0; i < getSectionCount(); i++)
        {
            itemCount += getSectionHeaderCount(i) + getSectionItemCount(i) + getSectionFooterCount(i);
        }
        return itemCount;
    }

    @Override
    public MYDefaultViewHolder createItemViewHolder(ViewGroup parent)
    {
        // Only used if the base adapter asks for a plain content holder. By default that holder is
        // null.
        return createDefaultViewHolder(parent);
    }

    public T3 createDefaultViewHolder(ViewGroup parent)
    {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Only rows that the base adapter types as content enter the section walk. Headers, the
        // footer and the empty view go to super, whose option-view wiring checks for
        // ITEM_TYPE_CONTENT, a type this class's getItemViewType never returns.
        if(super.getItemViewType(position) >= ITEM_TYPE_CONTENT)
        {
            // Example with one list header and section 0 having 1 header, 2 items and 1 footer:
            // position 4 gives item 3, then 2, then 0 after the items, then -1 in the footers,
            // which is section 0's footer at index 1 + (-1) = 0.
            int item = position - getHeaderCount();
            for(int i = 0; i < getSectionCount(); i++)
            {
                int sectionItemCount = getSectionHeaderCount(i);
                item -= sectionItemCount;
                if(item < 0)
                {
                    ((MYSectionViewHolder)holder).sectionIndex = i;
                    ((MYSectionViewHolder)holder).position = sectionItemCount + item;
                    bindSectionHeader(((T2) holder));
                    break;
                }
                sectionItemCount = getSectionItemCount(i);
                item -= sectionItemCount;
                if(item < 0)
                {
                    ((MYSectionViewHolder)holder).sectionIndex = i;
                    ((MYSectionViewHolder)holder).position = sectionItemCount + item;
                    bindSectionItem(((T3) holder));
                    // Item rows are wired on every bind. The option view carries the holder as its
                    // tag for onToggle, and the row itself is tagged and sends its clicks to this
                    // adapter.
                    getSectionOptionView((T3) holder).setTag(holder);
                    getSectionOptionView((T3) holder).setToggleListener(this);
                    holder.itemView.setTag(holder);
                    holder.itemView.setOnClickListener(this);
                    break;
                }
                sectionItemCount = getSectionFooterCount(i);
                item -= sectionItemCount;
                if(item < 0)
                {
                    ((MYSectionViewHolder)holder).sectionIndex = i;
                    ((MYSectionViewHolder)holder).position = sectionItemCount + item;
                    bindSectionFooter(((T4)holder));
                    break;
                }
            }
        }
        else
        {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void bindItemViewHolder(MYDefaultViewHolder holder)
    {
        // Forwards the base content bind to the T3 hook, which does nothing by default.
        bindDefaultItem((T3)holder);
    }

    public void bindDefaultItem(T3 holder)
    {

    }

    @Override
    public int getItemViewType(int position)
    {
        int result;

        // Only a base content type is split; other types come back unchanged.
        if((result = super.getItemViewType(position)) == ITEM_TYPE_CONTENT)
        {
            int item = position - getHeaderCount();
            for(int i = 0; i < getSectionCount(); i++)
            {
                int sectionItemCount = getSectionHeaderCount(i);
                item -= sectionItemCount;
                if(item < 0)
                {
                    result = ITEM_TYPE_SECTION_HEADER;
                    break;
                }
                sectionItemCount = getSectionItemCount(i);
                item -= sectionItemCount;
                if(item < 0)
                {
                    result = ITEM_TYPE_SECTION_ITEM;
                    break;
                }
                sectionItemCount = getSectionFooterCount(i);
                item -= sectionItemCount;
                if(item < 0)
                {
                    result = ITEM_TYPE_SECTION_FOOTER;
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder reHolder;
        switch (viewType)
        {
            case ITEM_TYPE_SECTION_HEADER:
                T2 header = createSectionHeaderViewHolder(parent);
                reHolder = header;
                break;
            case ITEM_TYPE_SECTION_FOOTER:
                T4 footer = createSectionFooterViewHolder(parent);
                reHolder = footer;
                break;
            case ITEM_TYPE_SECTION_ITEM:
                T3 item = createSectionItemViewHolder(parent);
                reHolder = item;
                break;
            default:
                // List headers, the loading footer and the empty view come from the base adapters.
                reHolder = super.onCreateViewHolder(parent, viewType);
        }
        return reHolder;
    }

    public abstract MYRightOptionView getSectionOptionView(T3 holder);

    @Override
    public MYRightOptionView getOptionView(MYDefaultViewHolder holder)
    {
        // Bridges the raw base signature to the item type, so every holder passed here must be a
        // T3.
        return getSectionOptionView((T3) holder);
    }

    @Override
    public void removeData(MYDefaultViewHolder holder)
    {
        removeSectionItem((T3)holder);
    }

    public abstract void removeSectionItem(T3 holder);

    @Override
    public void onClick(View v)
    {
        if(openOptionView != null && v.equals(openOptionView.getRightOptionView()))//点击的是删除按钮
        {
            // While a delete is running the click is dropped, so one delete finishes before
            // another starts.
            if(deleting)
            {
                return;
            }
            // The holder is the tag that onToggle copied from the option view onto its delete
            // button.
            final T3 holder = (T3)v.getTag();
            deleting = true;
            MYDeleteWidget deleteWidget = new MYDeleteWidget(holder.itemView, new DoneListener()
            {
                @Override
                public void onDone()
                {
                    // On completion the flag is cleared, the subclass drops the item, all rows are
                    // refreshed and the row's option view is reset.
                    deleting = false;
                    removeSectionItem(holder);
                    notifyDataSetChanged();
                    getSectionOptionView(holder).reset();
                }
            });
            deleteWidget.start();
        }
        else
        {
            // Other clicks, including the row clicks wired in onBindViewHolder, go to the base
            // handler.
            super.onClick(v);
        }
    }
}
