/*
 * Binds MeFavoriteActivity's tab widget, navigation bar and page pager to their views by resource
 * id, and clears all three on unbind. Each lookup is required, so a layout without one of these
 * ids fails the bind, and the message names the field.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeFavoriteActivity$$ViewBinder<T extends MeFavoriteActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558645, "field 'tab_me_fav'");
    target.tab_me_fav = finder.castView(view, 2131558645, "field 'tab_me_fav'");
    view = finder.findRequiredView(source, 2131558616, "field 'navigation_bar'");
    target.navigation_bar = finder.castView(view, 2131558616, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558834, "field 'wv_page'");
    target.wv_page = finder.castView(view, 2131558834, "field 'wv_page'");
  }

  @Override public void unbind(T target) {
    target.tab_me_fav = null;
    target.navigation_bar = null;
    target.wv_page = null;
  }
}
