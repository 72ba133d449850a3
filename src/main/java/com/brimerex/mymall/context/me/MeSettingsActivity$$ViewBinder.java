/*
 * Binds the settings screen's seven view fields from a source hierarchy and clears them again.
 * bind looks up each view by id with findRequiredView, so a missing view fails with the quoted
 * field name. Every field except the divider is then cast to its declared type. unbind nulls all
 * seven fields so the screen stops referring to them.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeSettingsActivity$$ViewBinder<T extends com.brimerex.mymall.context.me.MeSettingsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558638, "field 'ly_settings_user_face'");
    target.ly_settings_user_face = finder.castView(view, 2131558638, "field 'ly_settings_user_face'");
    view = finder.findRequiredView(source, 2131558640, "field 'ly_settings_user_nickname'");
    target.ly_settings_user_nickname = finder.castView(view, 2131558640, "field 'ly_settings_user_nickname'");
    view = finder.findRequiredView(source, 2131558637, "field 'ly_settings_user_description'");
    target.ly_settings_user_description = finder.castView(view, 2131558637, "field 'ly_settings_user_description'");
    view = finder.findRequiredView(source, 2131558639, "field 'ly_settings_user_modify_password'");
    target.ly_settings_user_modify_password = finder.castView(view, 2131558639, "field 'ly_settings_user_modify_password'");
    view = finder.findRequiredView(source, 2131558431, "field 'btn_settings_exit_login'");
    target.btn_settings_exit_login = finder.castView(view, 2131558431, "field 'btn_settings_exit_login'");
    // The divider field is a plain View, so the found view is assigned directly without a cast.
    view = finder.findRequiredView(source, 2131558901, "field 'v_divider'");
    target.v_divider = view;
  }

  @Override
  public void unbind(T target) {
    // These are exactly the fields bind assigned, in the same order.
    target.navigation_bar = null;
    target.ly_settings_user_face = null;
    target.ly_settings_user_nickname = null;
    target.ly_settings_user_description = null;
    target.ly_settings_user_modify_password = null;
    target.btn_settings_exit_login = null;
    target.v_divider = null;
  }
}
