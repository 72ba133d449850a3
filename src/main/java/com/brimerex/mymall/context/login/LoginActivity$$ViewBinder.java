/*
 * Binds the login screen's navigation bar, its two tab areas and their arrow images into the
 * activity's fields. bind finds each required view by id in the source and casts it to the field's
 * type. unbind sets the same five fields back to null.
 */
package com.brimerex.mymall.context.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * A missing id in the layout makes the required lookup fail at bind time. The quoted text names
   * the field for that failure.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navigation_bar, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, R.id.navigation_bar, "field 'navigation_bar'");
    view = finder.findRequiredView(source, R.id.ly_login_area, "field 'ly_login_area'");
    target.ly_login_area = finder.castView(view, R.id.ly_login_area, "field 'ly_login_area'");
    view = finder.findRequiredView(source, R.id.ly_register_area, "field 'ly_register_area'");
    target.ly_register_area = finder.castView(view, R.id.ly_register_area, "field 'ly_register_area'");
    view = finder.findRequiredView(source, R.id.iv_login_arrow, "field 'iv_login_arrow'");
    target.iv_login_arrow = finder.castView(view, R.id.iv_login_arrow, "field 'iv_login_arrow'");
    view = finder.findRequiredView(source, R.id.iv_register_arrow, "field 'iv_register_arrow'");
    target.iv_register_arrow = finder.castView(view, R.id.iv_register_arrow, "field 'iv_register_arrow'");
  }

  /**
   * Clears exactly the fields set in bind.
   */
  @Override public void unbind(T target) {
    target.navigation_bar = null;
    target.ly_login_area = null;
    target.ly_register_area = null;
    target.iv_login_arrow = null;
    target.iv_register_arrow = null;
  }
}
