/*
 * A list view that accepts only a MYRightDeleteListViewAdapter and, on every scroll, dismisses
 * whichever row option view that adapter holds as open. The scroll listener reads the adapter's
 * public deleting flag. While a delete is running the open view is reset, otherwise it is closed,
 * and in both cases the adapter's openOptionView reference is cleared.
 */
package com.brimerex.mymall.common.appwidget.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.brimerex.mymall.appwidget.MYToastExt;

public class MYRightDeleteListView extends MYListView
{
    /**
     * Stays null until setAdapter receives the right adapter type, which is why the scroll
     * listener checks it first.
     */
    MYRightDeleteListViewAdapter adapter = null;

    public MYRightDeleteListView(Context context)
    {
        this(context, null);
    }

    public MYRightDeleteListView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MYRightDeleteListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        a(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // After openOptionView is cleared, a click on the dismissed view's delete button
                // no longer matches in the adapter's onClick.
                if(adapter != null)
                    if(adapter.deleting)
                    {
                        if(adapter.openOptionView != null)
                        {
                            adapter.openOptionView.reset();
                            adapter.openOptionView = null;
                        }
                    }
                    else
                    {
                        if(adapter.openOptionView != null)
                        {
                            adapter.openOptionView.close();
                            adapter.openOptionView = null;
                        }
                    }
            }
        });
    }

    @Override
    public void setAdapter(
            RecyclerView.Adapter adapter
    )
    {
        if(adapter instanceof MYRightDeleteListViewAdapter)
        {
            this.adapter = (MYRightDeleteListViewAdapter) adapter;
            super.setAdapter(adapter);
        }
        else
        {
            // Any other adapter is not attached. The list keeps whatever adapter it had, and only
            // a toast is shown.
            MYToastExt.show("wrong adapter");
        }
    }
}
