/*
 * A default adapter with no list headers whose content views are inflated from a layout id
 * supplied from outside. The subclass only wraps each view in its holder.
 */
package com.brimerex.mymall.common.appwidget.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MYSimpleListViewAdapter<T extends MYDefaultViewHolder> extends MYListViewDefaultAdapter<MYDefaultViewHolder, T>
{
    /**
     * Stays 0 until setItemLayoutId is called. MYSimpleListView sets it in setAdapter, before any
     * holder is created.
     */
    private int itemLayoutId = 0;

    @Override
    public MYDefaultViewHolder createHeaderViewHolder(ViewGroup parent)
    {
        return null;
    }

    @Override
    public void bindHeaderViewHolder(MYDefaultViewHolder headerViewHolder)
    {

    }

    @Override
    public int getHeaderCount()
    {
        return 0;
    }

    public void setItemLayoutId(int itemLayoutId)
    {
        this.itemLayoutId = itemLayoutId;
    }

    public int getItemLayoutId()
    {
        return itemLayoutId;
    }

    //绑定view及其子view的id到holder
    public abstract T createViewHolder(View view);

    @Override
    public T createItemViewHolder(ViewGroup parent)
    {
        // Inflated against parent without attaching, so the view gets layout params from the
        // RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);

        return createViewHolder(itemView);
    }
}
