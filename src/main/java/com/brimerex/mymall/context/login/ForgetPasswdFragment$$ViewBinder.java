/*
 * Fills the view fields of a ForgetPasswdFragment from its inflated layout through ButterKnife's
 * ViewBinder contract, and clears them again. bind looks each view up by id with findRequiredView,
 * which fails with the quoted field description when the view is absent, then casts it to the
 * field's declared type. unbind nulls the same five fields so the fragment stops holding views
 * after teardown.
 */
package com.brimerex.mymall.context.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ForgetPasswdFragment$$ViewBinder<T extends com.brimerex.mymall.context.login.ForgetPasswdFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast are done per field, so a view whose type doesn't match its field fails right
    // at that step with the field's name.
    view = finder.findRequiredView(source, 2131558616, "field 'navigationBar'");
    target.navigationBar = finder.castView(view, 2131558616, "field 'navigationBar'");
    view = finder.findRequiredView(source, 2131558439, "field 'et_account_name'");
    target.et_account_name = finder.castView(view, 2131558439, "field 'et_account_name'");
    view = finder.findRequiredView(source, 2131558440, "field 'et_auth_code'");
    target.et_auth_code = finder.castView(view, 2131558440, "field 'et_auth_code'");
    view = finder.findRequiredView(source, 2131558444, "field 'et_login_pwd'");
    target.et_login_pwd = finder.castView(view, 2131558444, "field 'et_login_pwd'");
    view = finder.findRequiredView(source, 2131558424, "field 'btn_ok'");
    target.btn_ok = finder.castView(view, 2131558424, "field 'btn_ok'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here.
    target.navigationBar = null;
    target.et_account_name = null;
    target.et_auth_code = null;
    target.et_login_pwd = null;
    target.btn_ok = null;
  }
}
