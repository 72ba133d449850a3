/*
 * Binds the eight view fields of a ZrtDetailActivity to views looked up in a source, and clears
 * them again. bind finds each required view by its integer id, casts it to the field's type and
 * assigns it to the target. unbind sets the same eight fields back to null, so the activity holds
 * no view references after unbinding.
 */
package com.brimerex.mymall.context.zrt;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ZrtDetailActivity$$ViewBinder<T extends ZrtDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses ButterKnife's findRequiredView, which fails when the view is absent, so
    // each of these views must exist in the source. The quoted text names the field in that
    // failure.
    view = finder.findRequiredView(source, 2131558923, "field 'wv_page'");
    target.wv_page = finder.castView(view, 2131558923, "field 'wv_page'");
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558466, "field 'et_zrt_input'");
    target.et_zrt_input = finder.castView(view, 2131558466, "field 'et_zrt_input'");
    view = finder.findRequiredView(source, 2131558661, "field 'ly_zrt_comments'");
    target.ly_zrt_comments = finder.castView(view, 2131558661, "field 'ly_zrt_comments'");
    view = finder.findRequiredView(source, 2131558886, "field 'tv_zrt_comments'");
    target.tv_zrt_comments = finder.castView(view, 2131558886, "field 'tv_zrt_comments'");
    view = finder.findRequiredView(source, 2131558660, "field 'ly_zrt_collects'");
    target.ly_zrt_collects = finder.castView(view, 2131558660, "field 'ly_zrt_collects'");
    view = finder.findRequiredView(source, 2131558885, "field 'tv_zrt_collects'");
    target.tv_zrt_collects = finder.castView(view, 2131558885, "field 'tv_zrt_collects'");
    view = finder.findRequiredView(source, 2131558481, "field 'iv_cache'");
    target.iv_cache = finder.castView(view, 2131558481, "field 'iv_cache'");
  }

  /**
   * Nulls exactly the fields that bind set, so it only makes sense after bind has run.
   */
  @Override public void unbind(T target) {
    target.wv_page = null;
    target.navigation_bar = null;
    target.et_zrt_input = null;
    target.ly_zrt_comments = null;
    target.tv_zrt_comments = null;
    target.ly_zrt_collects = null;
    target.tv_zrt_collects = null;
    target.iv_cache = null;
  }
}
