/*
 * Done listener that stops the pull-to-refresh spinner each time the fragment's list loader
 * reports it has finished.
 */
package com.brimerex.mymall.context.category;

import com.brimerex.mymall.common.listener.DoneListener;

class CategoryFragment$StopRefreshWhenDone implements DoneListener {
  final CategoryFragment fragment;

  CategoryFragment$StopRefreshWhenDone(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDone() {
    fragment.pr_refresh.stopRefresh();
  }
}
