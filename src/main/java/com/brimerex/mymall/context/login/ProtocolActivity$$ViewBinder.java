/*
 * Binds ProtocolActivity's navigation bar and web view fields by looking each one up in source
 * with findRequiredView and casting it with castView. unbind nulls both so the activity no longer
 * references them.
 */
package com.brimerex.mymall.context.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ProtocolActivity$$ViewBinder<T extends ProtocolActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558664, "field 'navigationBar'");
    target.navigationBar = finder.castView(view, 2131558664, "field 'navigationBar'");
    view = finder.findRequiredView(source, 2131558923, "field 'wv_page'");
    target.wv_page = finder.castView(view, 2131558923, "field 'wv_page'");
  }

  @Override
  public void unbind(T target) {
    target.navigationBar = null;
    target.wv_page = null;
  }
}
