/*
 * Empty-state view for a shipment trace, built as a MYDefaultEmptyView subclass that overrides
 * only getEmptyView to return the transport layout id.
 */
package com.brimerex.mymall.appwidget.emptyview;

import android.content.Context;
import android.util.AttributeSet;

import com.brimerex.mymall.R;

/**
 * Empty logistics trace; only the layout differs from the default.
 */
public class MYTransportEmptyView extends MYDefaultEmptyView {
  
  /**
   * Passes null attributes and style 0 on to the three-argument constructor.
   */
  public MYTransportEmptyView(Context context) {
    this(context, null, 0);
  }
  
  public MYTransportEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
  @Override protected int getEmptyView() {
    return R.layout.view_empty_transport;
  }
}
