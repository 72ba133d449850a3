/*
 * Holder that also records which section its row belongs to, set on bind.
 */
package com.brimerex.mymall.common.appwidget.list;

import android.view.View;

public class MYSectionViewHolder extends MYDefaultViewHolder
{
    public int sectionIndex = 0;

    public MYSectionViewHolder(View view)
    {
        super(view);
    }
}
