/*
 * Binds ProtocolFragment's navigationBar and wv_page fields to their views by id through
 * ButterKnife. A missing view makes the lookup fail. unbind nulls both fields so the fragment
 * drops its view references.
 */
package com.brimerex.mymall.context.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ProtocolFragment$$ViewBinder<T extends com.brimerex.mymall.context.login.ProtocolFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558616, "field 'navigationBar'");
    target.navigationBar = finder.castView(view, 2131558616, "field 'navigationBar'");
    // The view is cast to the field's web view type, so a different widget at this id fails here.
    view = finder.findRequiredView(source, 2131558834, "field 'wv_page'");
    target.wv_page = finder.castView(view, 2131558834, "field 'wv_page'");
  }

  @Override
  public void unbind(T target) {
    target.navigationBar = null;
    target.wv_page = null;
  }
}
