/*
 * Binds the activity's three view fields. Each one is looked up in source by id with
 * findRequiredView and cast to the field's type with castView. unbind sets all three back to null
 * so the target stops holding the views.
 */
package com.brimerex.mymall.context.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PasswordConfirmActivity$$ViewBinder<T extends PasswordConfirmActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558449, "field 'et_login_pwd'");
    target.et_login_pwd = finder.castView(view, 2131558449, "field 'et_login_pwd'");
    view = finder.findRequiredView(source, 2131558424, "field 'btn_ok'");
    target.btn_ok = finder.castView(view, 2131558424, "field 'btn_ok'");
  }

  @Override
  public void unbind(T target) {
    target.navigation_bar = null;
    target.et_login_pwd = null;
    target.btn_ok = null;
  }
}
