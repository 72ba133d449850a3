/*
 * Binds a WebPageActivity's navigation bar and web view by fixed ids, casting each to its field
 * type. A missing view fails binding, and unbind nulls both fields.
 */
package com.brimerex.mymall.context;

import android.view.View;

import butterknife.ButterKnife;

public class WebPageActivity$$ViewBinder<T extends WebPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558923, "field 'wv_page'");
    target.wv_page = finder.castView(view, 2131558923, "field 'wv_page'");
  }

  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.wv_page = null;
  }
}
