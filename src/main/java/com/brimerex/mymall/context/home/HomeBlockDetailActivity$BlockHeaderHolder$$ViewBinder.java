/*
 * Connects a block header holder's header image and its container for bigger items to views found
 * in the source, and nulls both fields on unbind.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomeBlockDetailActivity$BlockHeaderHolder$$ViewBinder<T extends HomeBlockDetailActivity.BlockHeaderHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so a header layout lacking either view fails here instead of
    // leaving a null field for bindHeader to reach later.
    view = finder.findRequiredView(source, 2131558479, "field 'iv_block_header_image'");
    target.iv_block_header_image = finder.castView(view, 2131558479, "field 'iv_block_header_image'");
    view = finder.findRequiredView(source, 2131558561, "field 'ly_block_header_bigger'");
    target.ly_block_header_bigger = finder.castView(view, 2131558561, "field 'ly_block_header_bigger'");
  }

  @Override public void unbind(T target) {
    target.iv_block_header_image = null;
    target.ly_block_header_bigger = null;
  }
}
