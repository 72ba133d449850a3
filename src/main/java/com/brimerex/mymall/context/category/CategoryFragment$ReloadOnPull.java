package com.brimerex.mymall.context.category;

import com.brimerex.mymall.common.appwidget.MYPullRefreshLayout$OnRefreshListener;

class CategoryFragment$ReloadOnPull implements MYPullRefreshLayout$OnRefreshListener {
  final CategoryFragment fragment;

  CategoryFragment$ReloadOnPull(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Never intercepts the pull, and adds no extra offset.
   */
  @Override
  public boolean interceptRefresh() {
    return false;
  }

  @Override
  public int getRefreshOffset() {
    return 0;
  }

  /**
   * A pull re-runs the fragment's list load, and CategoryFragment$StopRefreshWhenDone stops the spinner afterward.
   */
  @Override
  public void onRefresh() {
    fragment.listLoader.load();
  }
}
