/*
 * Binds the six row views of a ZrtListViewHolder (icon, title, author icon, author name, date and
 * view count) by id, and clears them on unbind.
 */
package com.brimerex.mymall.context.zrt;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ZrtFragment$ZrtListViewHolder$$ViewBinder<T extends ZrtFragment$ZrtListViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a row layout lacking any of these views fails at bind
   * time rather than leaving a field null.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558557, "field 'iv_zrt_list_icon'");
    target.iv_zrt_list_icon = finder.castView(view, 2131558557, "field 'iv_zrt_list_icon'");
    view = finder.findRequiredView(source, 2131558893, "field 'tv_zrt_list_title'");
    target.tv_zrt_list_title = finder.castView(view, 2131558893, "field 'tv_zrt_list_title'");
    view = finder.findRequiredView(source, 2131558556, "field 'iv_zrt_list_author_icon'");
    target.iv_zrt_list_author_icon = finder.castView(view, 2131558556, "field 'iv_zrt_list_author_icon'");
    view = finder.findRequiredView(source, 2131558888, "field 'tv_zrt_list_author'");
    target.tv_zrt_list_author = finder.castView(view, 2131558888, "field 'tv_zrt_list_author'");
    view = finder.findRequiredView(source, 2131558891, "field 'tv_zrt_list_date'");
    target.tv_zrt_list_date = finder.castView(view, 2131558891, "field 'tv_zrt_list_date'");
    view = finder.findRequiredView(source, 2131558894, "field 'tv_zrt_list_views'");
    target.tv_zrt_list_views = finder.castView(view, 2131558894, "field 'tv_zrt_list_views'");
  }

  /**
   * Clears the same six fields that bind set, so the holder keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.iv_zrt_list_icon = null;
    target.tv_zrt_list_title = null;
    target.iv_zrt_list_author_icon = null;
    target.tv_zrt_list_author = null;
    target.tv_zrt_list_date = null;
    target.tv_zrt_list_views = null;
  }
}
