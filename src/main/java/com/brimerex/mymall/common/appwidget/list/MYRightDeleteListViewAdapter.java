/*
 * Adds per-row deletion to the default adapter. Each content row exposes a MYRightOptionView, and
 * at most one is tracked as open. A click on the open view's delete button runs a MYDeleteWidget
 * on the row before the subclass removes the data. Binding tags the option view with its holder
 * and registers this adapter for its toggles, and a toggle copies that tag onto the delete button
 * so onClick can find the holder. The public deleting and openOptionView fields are shared with
 * MYRightDeleteListView.
 */
package com.brimerex.mymall.common.appwidget.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brimerex.mymall.common.appwidget.MYDeleteWidget;
import com.brimerex.mymall.common.appwidget.MYRightOptionView;
import com.brimerex.mymall.common.listener.DoneListener;
import com.brimerex.mymall.common.listener.ToggleListener;

public abstract class MYRightDeleteListViewAdapter<T1 extends MYDefaultViewHolder, T2 extends MYDefaultViewHolder> extends MYListViewDefaultAdapter<T1, T2> implements ToggleListener
{
    /**
     * True from the start of a delete until its DoneListener runs. Further delete clicks are
     * ignored in that time.
     */
    public boolean deleting = false;
    public MYRightOptionView openOptionView = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if(getItemViewType(position) == ITEM_TYPE_CONTENT)
        {
            getOptionView((T2)holder).setTag(holder);
            getOptionView((T2)holder).setToggleListener(this);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public final void onToggle(View view, boolean toogle)
    {
        if(toogle)
        {
            // Opening another row closes the one opened before, so only one is tracked.
            if(openOptionView != null && !openOptionView.equals(view))
            {
                openOptionView.close();
            }
            openOptionView = (MYRightOptionView) view;
            openOptionView.getRightOptionView().setTag(view.getTag());
            openOptionView.getRightOptionView().setOnClickListener(this);
        }
    }

    public abstract MYRightOptionView getOptionView(T2 holder);
    public abstract void removeData(T2 holder);

    @Override
    public void onClick(View v)
    {
        if(openOptionView != null && v.equals(openOptionView.getRightOptionView()))//点击的是删除按钮
        {
            T2 holder = (T2)v.getTag();
            if(!deleting)
            {
                deleteItem(holder);
            }
        }
        else
        {
            super.onClick(v);
        }
    }

    public final void deleteItem(final T2 holder)
    {
        // The flag is set before the widget starts, so a second click or a scroll in the meantime
        // is treated as a delete in progress.
        deleting = true;
        MYDeleteWidget deleteWidget = new MYDeleteWidget(holder.itemView, new DoneListener()
        {
            @Override
            public void onDone()
            {
                deleting = false;
                removeData(holder);
                notifyDataSetChanged();
                getOptionView(holder).reset();
            }
        });
        deleteWidget.start();
    }
}
