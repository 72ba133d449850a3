/*
 * Connects MYPayBottomDialog's six @Bind view fields to the views inside the source it is given.
 * bind looks up each id through ButterKnife's Finder, which fails with the quoted field
 * description when a required view is absent, and casts the view to the field's type. unbind sets
 * the same six fields back to null, so the dialog stops holding those views.
 */
package com.brimerex.mymall.appwidget;

import android.view.View;

import butterknife.ButterKnife;

import com.brimerex.mymall.R;

public class MYPayBottomDialog$$ViewBinder<T extends MYPayBottomDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is independent of the others; a missing id stops binding at that field, with the
    // field name in the message.
    view = finder.findRequiredView(source, R.id.btn_payment, "field 'btn_payment'");
    target.btn_payment = finder.castView(view, R.id.btn_payment, "field 'btn_payment'");
    view = finder.findRequiredView(source, R.id.iv_payment_close, "field 'iv_payment_close'");
    target.iv_payment_close = finder.castView(view, R.id.iv_payment_close, "field 'iv_payment_close'");
    view = finder.findRequiredView(source, R.id.ly_payment_paypal, "field 'ly_payment_paypal'");
    target.ly_payment_paypal = finder.castView(view, R.id.ly_payment_paypal, "field 'ly_payment_paypal'");
    view = finder.findRequiredView(source, R.id.ly_payment_weixin, "field 'ly_payment_weixin'");
    target.ly_payment_weixin = finder.castView(view, R.id.ly_payment_weixin, "field 'ly_payment_weixin'");
    view = finder.findRequiredView(source, R.id.ly_payment_zhifubao, "field 'ly_payment_zhifubao'");
    target.ly_payment_zhifubao = finder.castView(view, R.id.ly_payment_zhifubao, "field 'ly_payment_zhifubao'");
    view = finder.findRequiredView(source, R.id.ly_payment_yinlian, "field 'ly_payment_yinlian'");
    target.ly_payment_yinlian = finder.castView(view, R.id.ly_payment_yinlian, "field 'ly_payment_yinlian'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the set of references that bind filled, so the views can be released along
    // with the dialog's layout.
    target.btn_payment = null;
    target.iv_payment_close = null;
    target.ly_payment_paypal = null;
    target.ly_payment_weixin = null;
    target.ly_payment_zhifubao = null;
    target.ly_payment_yinlian = null;
  }
}
