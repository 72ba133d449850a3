/*
 * A no-network panel that keeps the default layout and binds its btn_empty without attaching a
 * click listener.
 */
package com.brimerex.mymall.appwidget.emptyview;

import android.content.Context;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class MYNoNetworkView extends MYDefaultEmptyView {
  
  @Bind(R.id.btn_empty) Button btn_empty;
  
  @Override protected int getEmptyView() {
    return super.getEmptyView();
  }

  protected MYNoNetworkView(Context context) {
    super(context);
    // Throws unless the default layout contains a view with the btn_empty id.
    ButterKnife.bind(this);
  }
}
