/*
 * Binds seven views of a LoginFragment to its fields and clears them again. For each field, bind
 * looks up a view by number in the given source and casts it to the field's type; unbind nulls the
 * same seven fields.
 */
package com.brimerex.mymall.context.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView and then cast, so a missing view or a view of the
   * wrong type fails binding at once. The quoted field name is passed to both calls so that such
   * an error names the field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558444, "field 'et_account_name'");
    target.et_account_name = finder.castView(view, 2131558444, "field 'et_account_name'");
    view = finder.findRequiredView(source, 2131558449, "field 'et_login_pwd'");
    target.et_login_pwd = finder.castView(view, 2131558449, "field 'et_login_pwd'");
    view = finder.findRequiredView(source, 2131558727, "field 'tv_forget_password'");
    target.tv_forget_password = finder.castView(view, 2131558727, "field 'tv_forget_password'");
    view = finder.findRequiredView(source, 2131558416, "field 'btn_login'");
    target.btn_login = finder.castView(view, 2131558416, "field 'btn_login'");
    view = finder.findRequiredView(source, 2131558515, "field 'iv_login_weibo'");
    target.iv_login_weibo = finder.castView(view, 2131558515, "field 'iv_login_weibo'");
    view = finder.findRequiredView(source, 2131558516, "field 'iv_login_weixin'");
    target.iv_login_weixin = finder.castView(view, 2131558516, "field 'iv_login_weixin'");
    view = finder.findRequiredView(source, 2131558514, "field 'iv_login_qq'");
    target.iv_login_qq = finder.castView(view, 2131558514, "field 'iv_login_qq'");
  }

  /**
   * Nulls every field set in bind, so the fragment holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.et_account_name = null;
    target.et_login_pwd = null;
    target.tv_forget_password = null;
    target.btn_login = null;
    target.iv_login_weibo = null;
    target.iv_login_weixin = null;
    target.iv_login_qq = null;
  }
}
