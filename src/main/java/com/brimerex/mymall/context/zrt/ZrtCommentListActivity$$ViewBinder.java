/*
 * Binds the list, the navigation bar and the new-comment button of ZrtCommentListActivity by
 * integer id, casting each view to its field type. unbind nulls all three fields again.
 */
package com.brimerex.mymall.context.zrt;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ZrtCommentListActivity$$ViewBinder<T extends com.brimerex.mymall.context.zrt.ZrtCommentListActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // This id and the text are the same ones the shop search binder uses for its lv_list, so both
    // layouts share that list view id.
    view = finder.findRequiredView(source, 2131558559, "field 'lv_list'");
    target.lv_list = finder.castView(view, 2131558559, "field 'lv_list'");
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558696, "field 'ry_zrt_comments_new'");
    target.ry_zrt_comments_new = finder.castView(view, 2131558696, "field 'ry_zrt_comments_new'");
  }

  @Override
  public void unbind(T target) {
    // After this point canScroll sees a null list and returns false.
    target.lv_list = null;
    target.navigation_bar = null;
    target.ry_zrt_comments_new = null;
  }
}
