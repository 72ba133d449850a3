package com.brimerex.mymall.context.home;

import android.view.View;

class HomeBrandDetailActivity$1 implements View.OnClickListener {
  final HomeBrandDetailActivity activity;

  HomeBrandDetailActivity$1(HomeBrandDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The first navigation-bar slot closes the brand screen.
   */
  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
