/*
 * Binds six views of a MobileBindActivity to its fields and clears them again. bind finds each
 * view by number in the source and casts it to the field's type, and unbind nulls the same fields.
 */
package com.brimerex.mymall.context.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MobileBindActivity$$ViewBinder<T extends MobileBindActivity> implements ViewBinder<T> {
  /**
   * A missing view or a wrong type makes binding fail, with the quoted field name in the error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558555, "field 'iv_user_face'");
    target.iv_user_face = finder.castView(view, 2131558555, "field 'iv_user_face'");
    view = finder.findRequiredView(source, 2131558819, "field 'tv_me_user_name'");
    target.tv_me_user_name = finder.castView(view, 2131558819, "field 'tv_me_user_name'");
    view = finder.findRequiredView(source, 2131558444, "field 'et_account_name'");
    target.et_account_name = finder.castView(view, 2131558444, "field 'et_account_name'");
    view = finder.findRequiredView(source, 2131558445, "field 'et_auth_code'");
    target.et_auth_code = finder.castView(view, 2131558445, "field 'et_auth_code'");
    view = finder.findRequiredView(source, 2131558424, "field 'btn_ok'");
    target.btn_ok = finder.castView(view, 2131558424, "field 'btn_ok'");
  }

  /**
   * Nulls each of the six fields bound above, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.iv_user_face = null;
    target.tv_me_user_name = null;
    target.et_account_name = null;
    target.et_auth_code = null;
    target.btn_ok = null;
  }
}
