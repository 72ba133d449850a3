/*
 * Binds the password-change screen's three view fields from a source hierarchy and clears them
 * again. bind looks up each view by id as required and casts it to the field's type. unbind nulls
 * the same three fields.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MePasswordModifyActivity$$ViewBinder<T extends com.brimerex.mymall.context.me.MePasswordModifyActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used so that a missing view fails with the quoted field name instead of
    // leaving the field null.
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558465, "field 'et_user_password_src'");
    target.et_user_password_src = finder.castView(view, 2131558465, "field 'et_user_password_src'");
    view = finder.findRequiredView(source, 2131558464, "field 'et_user_password_dst'");
    target.et_user_password_dst = finder.castView(view, 2131558464, "field 'et_user_password_dst'");
  }

  @Override
  public void unbind(T target) {
    target.navigation_bar = null;
    target.et_user_password_src = null;
    target.et_user_password_dst = null;
  }
}
