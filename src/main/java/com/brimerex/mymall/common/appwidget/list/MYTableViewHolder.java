package com.brimerex.mymall.common.appwidget.list;

public class MYTableViewHolder extends MYDefaultViewHolder
{
    /**
     * This is built without an item view, and being protected it is reachable only from
     * subclasses.
     */
    protected MYTableViewHolder()
    {
        super(null);
    }
}
