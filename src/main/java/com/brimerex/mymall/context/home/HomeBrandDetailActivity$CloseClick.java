/*
 * Click listener that finishes the brand detail activity. HomeBrandDetailActivity installs it as
 * the navigation bar's first listener.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

class HomeBrandDetailActivity$CloseClick implements View.OnClickListener {
  final HomeBrandDetailActivity activity;

  HomeBrandDetailActivity$CloseClick(HomeBrandDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
