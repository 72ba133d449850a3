/*
 * Runs when the brand goods load finishes. A loadState of 0 puts the brand name from the extra
 * data, if present, into the navigation bar's center text; any other loadState closes the
 * activity.
 */
package com.brimerex.mymall.context.home;

import com.brimerex.mymall.common.listener.DoneListener;

class HomeBrandDetailActivity$TitleOrCloseWhenDone implements DoneListener {
  final HomeBrandDetailActivity activity;

  HomeBrandDetailActivity$TitleOrCloseWhenDone(HomeBrandDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDone() {
    if (activity.gridLoader.loadState == 0) {
      if (activity.gridLoader.getExtraData() != null) {
        activity.navigation_bar.getCenterText().setText(activity.gridLoader.getExtraData().getString("name"));
      }
    } else {
      activity.finish();
    }
  }
}
