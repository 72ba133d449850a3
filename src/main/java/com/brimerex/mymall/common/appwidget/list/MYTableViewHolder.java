package com.brimerex.mymall.common.appwidget.list;

import android.view.View;

public class MYTableViewHolder extends MYDefaultViewHolder
{
    /**
     * Being protected, this is reachable only from subclasses.
     */
    protected MYTableViewHolder(View view)
    {
        super(view);
    }
}
