package com.brimerex.mymall.common.appwidget.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerex.mymall.R;

import butterknife.Bind;

public abstract class MYTableListViewAdapter extends RecyclerView.Adapter<MYTableViewHolder> implements View.OnClickListener
{
    /**
     * These fields are filled when the base holder binds the item view it is built on.
     */
    static class MYDefaultFootViewHolder extends MYTableViewHolder
    {
        @Bind(R.id.iv_loading) public ImageView iv_loading;
        @Bind(R.id.tv_loading) public TextView tv_loading;

        MYDefaultFootViewHolder(View view)
        {
            super(view);
        }
    }
}
