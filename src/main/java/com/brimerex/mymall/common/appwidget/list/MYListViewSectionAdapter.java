/*
 * Splits the content rows of the default adapter into sections, each made of section-header, item
 * and footer rows that the subclass counts per section. getContentCount sums those counts, and
 * getItemViewType maps each content position to one of three section types. onCreateViewHolder
 * creates the matching holder. onBindViewHolder repeats the same walk to set the holder's
 * sectionIndex and its index inside that part before calling the matching bind method. List
 * headers, the loading footer and the empty view still go to the base class, and the counts must
 * not change between the type and bind calls.
 */
package com.brimerex.mymall.common.appwidget.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Content holders are typed as plain MYDefaultViewHolder because the three section holder types T2
 * to T4 take the place of the base content holder.
 */
public abstract class MYListViewSectionAdapter<T1 extends MYDefaultViewHolder, T2 extends MYSectionViewHolder, T3 extends MYSectionViewHolder, T4 extends MYSectionViewHolder> extends MYListViewDefaultAdapter<T1, MYDefaultViewHolder>
{
    private static final int ITEM_TYPE_SECTION_HEADER = 65539;
    private static final int ITEM_TYPE_SECTION_ITEM = 65540;
    private static final int ITEM_TYPE_SECTION_FOOTER = 65541;

    /**
     * Because getContentCount is the sum of all section rows, every content position maps to a
     * section type while the counts stay consistent, so this null holder is not requested.
     */
    @Override
    public MYDefaultViewHolder createItemViewHolder(ViewGroup parent)
    {
        return null;
    }

    @Override
    public void bindItemViewHolder(MYDefaultViewHolder holder)
    {

    }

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
        int itemCount = 0;
        // Calls all three per-section counts for every section on each call, so the cost grows
        // with getSectionCount.
        for(int i  = 0; i < getSectionCount(); i++)
        {
            itemCount += getSectionHeaderCount(i) + getSectionItemCount(i) + getSectionFooterCount(i);
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The base type is compared because this class's getItemViewType never returns
        // ITEM_TYPE_CONTENT. Only content rows enter the section walk.
        if(super.getItemViewType(position) >= ITEM_TYPE_CONTENT)
        {
            // item is counted down by each part's size, and the first part that drives it negative
            // holds the row. Its index in that part is the size plus the negative remainder.
            // Example with no list headers and section 0 having 1 header, 3 items and 0 footers:
            // position 3 gives 3-1=2, then 2-3=-1, which is section 0's item 3+(-1)=2.
            int item = position - getHeaderCount();
            for(int i = 0; i < getSectionCount(); i++)
            {
                int sectionItemCount = getSectionHeaderCount(i);
                item -= sectionItemCount;
                if(item < 0)
                {
                    ((MYSectionViewHolder)holder).sectionIndex = i;
                    ((MYSectionViewHolder)holder).position = sectionItemCount + item;
                    bindSectionHeader(((T2)holder));
                    break;
                }
                sectionItemCount = getSectionItemCount(i);
                item -= sectionItemCount;
                if(item < 0)
                {
                    ((MYSectionViewHolder)holder).sectionIndex = i;
                    ((MYSectionViewHolder)holder).position = sectionItemCount + item;
                    bindSectionItem(((T3)holder));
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
    public int getItemViewType(int position)
    {
        int result;

        // Only content rows are refined; header, footer and empty types pass through unchanged.
        if((result = super.getItemViewType(position)) == ITEM_TYPE_CONTENT)
        {
            // Example with no list headers, section 0 having 1 header, 3 items and 0 footers, and
            // section 1 having 1 header: position 4 falls to 3, 0, 0 and then -1 in section 1's
            // headers, so it is a section header.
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
                // List headers, the loading footer and the empty view are created by the base
                // adapter.
                reHolder = super.onCreateViewHolder(parent, viewType);
        }
        return reHolder;
    }

    @Override
    public void onClick(View v)
    {

    }
}
