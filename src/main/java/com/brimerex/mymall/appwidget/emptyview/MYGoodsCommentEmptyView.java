/*
 * An empty-state panel for goods comments that differs from the default only in the layout its
 * getEmptyView returns. Both constructors reach the base constructor, which inflates that layout.
 */
package com.brimerex.mymall.appwidget.emptyview;

import android.content.Context;
import android.util.AttributeSet;

import com.brimerex.mymall.R;

public class MYGoodsCommentEmptyView extends MYDefaultEmptyView {
  
  public MYGoodsCommentEmptyView(Context context) {
    this(context, null, 0);
  }
  
  public MYGoodsCommentEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
  @Override protected int getEmptyView() {
    return R.layout.view_empty_goods_comment;
  }
}
