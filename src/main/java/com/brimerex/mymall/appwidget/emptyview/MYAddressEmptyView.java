/*
 * An empty-state panel for addresses. It inflates its own layout and opens MeAddressAddActivity
 * when its button is pressed.
 */
package com.brimerex.mymall.appwidget.emptyview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.brimerex.mymall.context.address.MeAddressAddActivity;
import com.dradera.api.utils.ActivityUtils;

public class MYAddressEmptyView extends MYDefaultEmptyView {
  
  @Bind(R.id.btn_empty) Button btn_empty;
  
  public MYAddressEmptyView(Context context) {
    this(context, null, 0);
  }
  
  public MYAddressEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Binding must come after super, because the super constructor inflates the layout that holds
    // btn_empty, and a required view missing at bind time throws.
    ButterKnife.bind(this);
    btn_empty.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        // The cast needs getContext to be an Activity; no extras are passed to the new screen.
        ActivityUtils.startActivity((Activity) getContext(), MeAddressAddActivity.class, null);
      }
    });
  }
  
  @Override protected int getEmptyView() {
    return R.layout.view_empty_address;
  }
}
