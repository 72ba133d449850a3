/*
 * An empty-state panel for the goods search list that differs from the default only in its layout.
 * Both constructors reach the base constructor, which inflates that layout.
 */
package com.brimerex.mymall.appwidget.emptyview;

import android.content.Context;
import android.util.AttributeSet;

import com.brimerex.mymall.R;

public class MYSearchEmptyView extends MYDefaultEmptyView {
  
  public MYSearchEmptyView(Context context) {
    this(context, null, 0);
  }
  
  public MYSearchEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
  @Override protected int getEmptyView() {
    return R.layout.view_empty_goods_list;
  }
}
