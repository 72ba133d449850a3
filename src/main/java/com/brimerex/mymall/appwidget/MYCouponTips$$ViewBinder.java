/*
 * Fills MYCouponTips's tips layout and close icon from a source view, and clears both references
 * on unbind.
 */
package com.brimerex.mymall.appwidget;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MYCouponTips$$ViewBinder<T extends com.brimerex.mymall.appwidget.MYCouponTips> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming the quoted field, when the source has no view with that id. The
    // found view is then cast to the field's type.
    view = finder.findRequiredView(source, 2131558573, "field 'ly_coupon_tips'");
    target.ly_coupon_tips = finder.castView(view, 2131558573, "field 'ly_coupon_tips'");
    view = finder.findRequiredView(source, 2131558484, "field 'iv_coupon_tips_close'");
    target.iv_coupon_tips_close = finder.castView(view, 2131558484, "field 'iv_coupon_tips_close'");
  }

  @Override public void unbind(T target) {
    target.ly_coupon_tips = null;
    target.iv_coupon_tips_close = null;
  }
}
