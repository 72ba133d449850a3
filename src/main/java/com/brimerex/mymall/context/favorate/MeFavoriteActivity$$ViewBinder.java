/*
 * Connects the three view fields of MeFavoriteActivity to views found in the source through
 * ButterKnife. bind looks up each id, casts the view to the field's type and assigns it, and
 * unbind sets the same three fields back to null.
 */
package com.brimerex.mymall.context.favorate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeFavoriteActivity$$ViewBinder<T extends com.brimerex.mymall.context.favorate.MeFavoriteActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView raise an error naming the quoted field when the id is absent
    // or the view has the wrong type, so a layout without these ids fails here instead of leaving
    // a null field.
    view = finder.findRequiredView(source, 2131558701, "field 'tab_me_fav'");
    target.tab_me_fav = finder.castView(view, 2131558701, "field 'tab_me_fav'");
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558923, "field 'wv_page'");
    target.wv_page = finder.castView(view, 2131558923, "field 'wv_page'");
  }

  @Override public void unbind(T target) {
    target.tab_me_fav = null;
    target.navigation_bar = null;
    target.wv_page = null;
  }
}
