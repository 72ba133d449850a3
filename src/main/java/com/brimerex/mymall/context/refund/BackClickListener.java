/*
 * Click handler that finishes the given RefundActivity; it serves as the navigation bar's back
 * action.
 */
package com.brimerex.mymall.context.refund;

import android.view.View;

class BackClickListener implements View.OnClickListener {

  final RefundActivity activity;

  BackClickListener(RefundActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
