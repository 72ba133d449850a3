/*
 * Connects the account screen fragment's annotated fields to the views of its layout, and later
 * releases them. bind looks up each view by numeric id and stores it in the matching field of the
 * target. unbind sets the same twenty-one fields to null. The Finder decides where views are
 * searched, so the same code serves whatever source object the caller passes in.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.ButterKnife;

/**
 * The binder is typed on the target, so each assignment in bind reaches MeFragment's
 * package-private fields directly; subclasses of MeFragment reuse it unchanged.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which in ButterKnife throws when the id is absent
   * and puts the quoted description in its message. A layout missing any of these views therefore
   * fails here, instead of failing later on a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558664, "field 'navigationBar'");
    // castView converts the found view to the field's declared type, so a view of the wrong class
    // also fails here with the same description.
    target.navigationBar = finder.castView(view, 2131558664, "field 'navigationBar'");
    view = finder.findRequiredView(source, 2131558555, "field 'iv_user_face'");
    target.iv_user_face = finder.castView(view, 2131558555, "field 'iv_user_face'");
    view = finder.findRequiredView(source, 2131558882, "field 'tv_user_title'");
    target.tv_user_title = finder.castView(view, 2131558882, "field 'tv_user_title'");
    view = finder.findRequiredView(source, 2131558880, "field 'tv_user_desc'");
    target.tv_user_desc = finder.castView(view, 2131558880, "field 'tv_user_desc'");
    view = finder.findRequiredView(source, 2131558635, "field 'ly_settings_orders'");
    target.ly_settings_orders = finder.castView(view, 2131558635, "field 'ly_settings_orders'");
    view = finder.findRequiredView(source, 2131558629, "field 'ly_settings_addresses'");
    target.ly_settings_addresses = finder.castView(view, 2131558629, "field 'ly_settings_addresses'");
    view = finder.findRequiredView(source, 2131558631, "field 'ly_settings_favorites'");
    target.ly_settings_favorites = finder.castView(view, 2131558631, "field 'ly_settings_favorites'");
    view = finder.findRequiredView(source, 2131558630, "field 'ly_settings_coupon'");
    target.ly_settings_coupon = finder.castView(view, 2131558630, "field 'ly_settings_coupon'");
    view = finder.findRequiredView(source, 2131558634, "field 'ly_settings_messages'");
    target.ly_settings_messages = finder.castView(view, 2131558634, "field 'ly_settings_messages'");
    view = finder.findRequiredView(source, 2131558628, "field 'ly_settings_about'");
    target.ly_settings_about = finder.castView(view, 2131558628, "field 'ly_settings_about'");
    view = finder.findRequiredView(source, 2131558632, "field 'ly_settings_feedback'");
    target.ly_settings_feedback = finder.castView(view, 2131558632, "field 'ly_settings_feedback'");
    view = finder.findRequiredView(source, 2131558686, "field 'ry_settings_payment'");
    target.ry_settings_payment = finder.castView(view, 2131558686, "field 'ry_settings_payment'");
    view = finder.findRequiredView(source, 2131558689, "field 'ry_settings_shipped'");
    target.ry_settings_shipped = finder.castView(view, 2131558689, "field 'ry_settings_shipped'");
    view = finder.findRequiredView(source, 2131558687, "field 'ry_settings_received'");
    target.ry_settings_received = finder.castView(view, 2131558687, "field 'ry_settings_received'");
    view = finder.findRequiredView(source, 2131558685, "field 'ry_settings_evaluated'");
    target.ry_settings_evaluated = finder.castView(view, 2131558685, "field 'ry_settings_evaluated'");
    view = finder.findRequiredView(source, 2131558688, "field 'ry_settings_refund'");
    target.ry_settings_refund = finder.castView(view, 2131558688, "field 'ry_settings_refund'");
    view = finder.findRequiredView(source, 2131558633, "field 'ly_settings_login_area'");
    target.ly_settings_login_area = finder.castView(view, 2131558633, "field 'ly_settings_login_area'");
    view = finder.findRequiredView(source, 2131558636, "field 'ly_settings_user_area'");
    target.ly_settings_user_area = finder.castView(view, 2131558636, "field 'ly_settings_user_area'");
    view = finder.findRequiredView(source, 2131558416, "field 'btn_login'");
    target.btn_login = finder.castView(view, 2131558416, "field 'btn_login'");
    view = finder.findRequiredView(source, 2131558428, "field 'btn_register'");
    target.btn_register = finder.castView(view, 2131558428, "field 'btn_register'");
    // This field is declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, 2131558917, "field 'v_settings_messages_tips'");
    target.v_settings_messages_tips = view;
  }

  /**
   * Nulls every field that bind set, so the target stops holding the old views; a field read after
   * this returns null.
   */
  @Override public void unbind(T target) {
    target.navigationBar = null;
    target.iv_user_face = null;
    target.tv_user_title = null;
    target.tv_user_desc = null;
    target.ly_settings_orders = null;
    target.ly_settings_addresses = null;
    target.ly_settings_favorites = null;
    target.ly_settings_coupon = null;
    target.ly_settings_messages = null;
    target.ly_settings_about = null;
    target.ly_settings_feedback = null;
    target.ry_settings_payment = null;
    target.ry_settings_shipped = null;
    target.ry_settings_received = null;
    target.ry_settings_evaluated = null;
    target.ry_settings_refund = null;
    target.ly_settings_login_area = null;
    target.ly_settings_user_area = null;
    target.btn_login = null;
    target.btn_register = null;
    target.v_settings_messages_tips = null;
  }
}
