package com.brimerex.mymall.context.category;

import com.brimerex.mymall.common.appwidget.MYPullRefreshLayout$OnRefreshListener;

class CategoryFragment$3 implements MYPullRefreshLayout$OnRefreshListener {
  final CategoryFragment fragment;

  CategoryFragment$3(CategoryFragment fragment) {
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
   * A pull re-runs the fragment's list load, and CategoryFragment$2 stops the spinner afterward.
   */
  @Override
  public void onRefresh() {
    fragment.listLoader.load();
  }
}
