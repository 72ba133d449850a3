/*
 * Binds the password-reset screen's views into its activity. bind looks up each required view by
 * id in the source and casts it into the matching field, and unbind clears those same five fields
 * so the activity no longer holds them.
 */
package com.brimerex.mymall.context.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails here rather than leaving a
   * null field. The quoted description names the field in that failure.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigationBar, "field 'navigationBar'");
    target.navigationBar = finder.castView(view, R.id.navigationBar, "field 'navigationBar'");
    view = finder.findRequiredView(source, R.id.et_account_name, "field 'et_account_name'");
    target.et_account_name = finder.castView(view, R.id.et_account_name, "field 'et_account_name'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'et_auth_code'");
    target.et_auth_code = finder.castView(view, R.id.et_auth_code, "field 'et_auth_code'");
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'et_login_pwd'");
    target.et_login_pwd = finder.castView(view, R.id.et_login_pwd, "field 'et_login_pwd'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
  }

  /**
   * Sets to null exactly the fields that bind filled, in the same order.
   */
  @Override public void unbind(T target) {
    target.navigationBar = null;
    target.et_account_name = null;
    target.et_auth_code = null;
    target.et_login_pwd = null;
    target.btn_ok = null;
  }
}
