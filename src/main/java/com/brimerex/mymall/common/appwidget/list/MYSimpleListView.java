/*
 * A list view whose item layout is named in XML. The constructor reads the layout from the
 * MYSimpleListView styleable and fails if it is absent. setAdapter accepts only a
 * MYSimpleListViewAdapter and hands it that layout before attaching it.
 */
package com.brimerex.mymall.common.appwidget.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.brimerex.mymall.R;

public class MYSimpleListView extends MYListView
{
    private MYSimpleListViewAdapter adapter = null;
    private int itemViewId = 0;

    public MYSimpleListView(Context context)
    {
        this(context, null);
    }

    public MYSimpleListView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MYSimpleListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MYSimpleListView);

        int count = a.getIndexCount();
        for(int i = 0; i < count; i++)
        {
            int attr = a.getIndex(i);
            switch (attr)
            {
                // Index 0 is the first attribute declared in the MYSimpleListView styleable, and
                // its value is kept as the item layout resource id.
                case 0:
                    itemViewId = a.getResourceId(attr, 0);
                    break;
                default:
                    break;
            }
        }
        a.recycle();

        // Zero means no layout was given, so construction fails at once rather than when rows are
        // inflated.
        if(itemViewId == 0) throw new IllegalArgumentException("itemView must be set");
    }

    @Override
    public void setAdapter(
            RecyclerView.Adapter adapter
    )
    {
        if(!(adapter instanceof MYSimpleListViewAdapter)) throw new IllegalArgumentException("adapter must extends MYSimpleListViewAdapter");
        this.adapter = (MYSimpleListViewAdapter) adapter;
        ((MYSimpleListViewAdapter)adapter).setItemLayoutId(itemViewId);
        super.setAdapter(adapter);
    }
}
