/*
 * An empty-state panel for refunds whose button takes the user back to MainActivity.
 */
package com.brimerex.mymall.appwidget.emptyview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.brimerex.mymall.context.MainActivity;

public class MYRefundEmptyView extends MYDefaultEmptyView {
  
  @Bind(R.id.btn_empty) Button btn_empty;
  
  public MYRefundEmptyView(Context context) {
    this(context, null, 0);
  }
  
  public MYRefundEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Must follow super, which inflates the layout holding btn_empty; binding earlier would throw
    // on the missing required view.
    ButterKnife.bind(this);
    btn_empty.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getContext(), MainActivity.class);
        // CLEAR_TOP closes the activities above an existing MainActivity in the task and returns
        // to it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
      }
    });
  }
  
  @Override protected int getEmptyView() {
    return R.layout.view_empty_refund;
  }
}
