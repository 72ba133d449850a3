/*
 * Finds the five row views of a favorite item in source and assigns them to the holder's fields.
 * Any missing view makes findRequiredView throw. unbind sets all five fields to null so the holder
 * stops referencing those views.
 */
package com.brimerex.mymall.context.favorate;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class MeFavoriteZrtFragment$ZrtListViewHolder$$ViewBinder<T extends MeFavoriteZrtFragment$ZrtListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558557, "field 'iv_zrt_list_icon'");
    target.iv_zrt_list_icon = finder.castView(view, 2131558557, "field 'iv_zrt_list_icon'");
    view = finder.findRequiredView(source, 2131558893, "field 'tv_zrt_list_title'");
    target.tv_zrt_list_title = finder.castView(view, 2131558893, "field 'tv_zrt_list_title'");
    // ly_zrt_item is cast to MYRightOptionView. The adapter uses this view both for clicks and as
    // the swipe option view.
    view = finder.findRequiredView(source, 2131558662, "field 'ly_zrt_item'");
    target.ly_zrt_item = finder.castView(view, 2131558662, "field 'ly_zrt_item'");
    view = finder.findRequiredView(source, 2131558884, "field 'tv_zrt_author'");
    target.tv_zrt_author = finder.castView(view, 2131558884, "field 'tv_zrt_author'");
    view = finder.findRequiredView(source, 2131558887, "field 'tv_zrt_date'");
    target.tv_zrt_date = finder.castView(view, 2131558887, "field 'tv_zrt_date'");
  }

  @Override public void unbind(T target) {
    target.iv_zrt_list_icon = null;
    target.tv_zrt_list_title = null;
    target.ly_zrt_item = null;
    target.tv_zrt_author = null;
    target.tv_zrt_date = null;
  }
}
