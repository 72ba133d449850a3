/*
 * Fills MYAuthCodeButton's input field and button from a source view, and clears both references
 * on unbind.
 */
package com.brimerex.mymall.appwidget;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MYAuthCodeButton$$ViewBinder<T extends com.brimerex.mymall.appwidget.MYAuthCodeButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the source has no view with this id,
    // and castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, 2131558467, "field 'ev_input'");
    target.ev_input = finder.castView(view, 2131558467, "field 'ev_input'");
    view = finder.findRequiredView(source, 2131558415, "field 'btn_input'");
    target.btn_input = finder.castView(view, 2131558415, "field 'btn_input'");
  }

  @Override public void unbind(T target) {
    // Nulls both fields so the target no longer refers to the bound views.
    target.ev_input = null;
    target.btn_input = null;
  }
}
