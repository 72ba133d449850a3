/*
 * Empty-state view for the shopping cart: a MYDefaultEmptyView subclass whose single override
 * hands back the cart's empty layout id.
 */
package com.brimerex.mymall.appwidget.emptyview;

import android.content.Context;
import android.util.AttributeSet;

import com.brimerex.mymall.R;

/**
 * Empty shopping cart; only the layout differs from the default.
 */
public class MYShoppingCartEmptyView extends MYDefaultEmptyView {
  
  /**
   * Delegates with null attributes and style 0, so both constructors reach the same superclass
   * constructor.
   */
  public MYShoppingCartEmptyView(Context context) {
    this(context, null, 0);
  }
  
  public MYShoppingCartEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
  
  @Override protected int getEmptyView() {
    return R.layout.view_empty_shopping_cart;
  }
}
