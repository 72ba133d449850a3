/*
 * Binds the nickname editor's navigation bar and text field from its layout by numeric id, and
 * nulls both fields on unbind. Either view missing or of the wrong type makes bind throw.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.ButterKnife;

public class MeNickNameModifyActivity$$ViewBinder<T extends MeNickNameModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent; castView then
    // converts the view to the field's type.
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558448, "field 'et_login_nickname'");
    target.et_login_nickname = finder.castView(view, 2131558448, "field 'et_login_nickname'");
  }

  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.et_login_nickname = null;
  }
}
