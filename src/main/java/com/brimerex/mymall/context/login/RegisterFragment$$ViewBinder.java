/*
 * Binds the eight view fields of the registration form in the order RegisterFragment declares
 * them. Each one is fetched from source by id with findRequiredView and cast to its field's type
 * with castView. unbind clears every field to null, so the fragment's view fields must not be used
 * after it until bind runs again.
 */
package com.brimerex.mymall.context.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558444, "field 'et_account_name'");
    target.et_account_name = finder.castView(view, 2131558444, "field 'et_account_name'");
    // The auth code field is bound as a whole widget; RegisterFragment reaches its inner input and
    // button through this one reference.
    view = finder.findRequiredView(source, 2131558445, "field 'et_auth_code'");
    target.et_auth_code = finder.castView(view, 2131558445, "field 'et_auth_code'");
    view = finder.findRequiredView(source, 2131558449, "field 'et_login_pwd'");
    target.et_login_pwd = finder.castView(view, 2131558449, "field 'et_login_pwd'");
    view = finder.findRequiredView(source, 2131558448, "field 'et_login_nickname'");
    target.et_login_nickname = finder.castView(view, 2131558448, "field 'et_login_nickname'");
    view = finder.findRequiredView(source, 2131558437, "field 'cb_agree_protocol'");
    target.cb_agree_protocol = finder.castView(view, 2131558437, "field 'cb_agree_protocol'");
    view = finder.findRequiredView(source, 2131558428, "field 'btn_register'");
    target.btn_register = finder.castView(view, 2131558428, "field 'btn_register'");
    view = finder.findRequiredView(source, 2131558829, "field 'tv_protocol_detail'");
    target.tv_protocol_detail = finder.castView(view, 2131558829, "field 'tv_protocol_detail'");
    view = finder.findRequiredView(source, 2131558706, "field 'tv_agree_protocol'");
    target.tv_agree_protocol = finder.castView(view, 2131558706, "field 'tv_agree_protocol'");
  }

  @Override
  public void unbind(T target) {
    target.et_account_name = null;
    target.et_auth_code = null;
    target.et_login_pwd = null;
    target.et_login_nickname = null;
    target.cb_agree_protocol = null;
    target.btn_register = null;
    target.tv_protocol_detail = null;
    target.tv_agree_protocol = null;
  }
}
