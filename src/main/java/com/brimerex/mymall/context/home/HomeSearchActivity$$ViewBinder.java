/*
 * Connects the search screen's input field, search text view, search type label and its container,
 * history container, clear button and history label to views found in the source, and sets all
 * seven fields back to null on unbind.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomeSearchActivity$$ViewBinder<T extends HomeSearchActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of the seven views fails during
   * bind, and the message names the quoted field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558447, "field 'et_home_title_search'");
    target.et_home_title_search = finder.castView(view, 2131558447, "field 'et_home_title_search'");
    view = finder.findRequiredView(source, 2131558762, "field 'tv_home_title_search'");
    target.tv_home_title_search = finder.castView(view, 2131558762, "field 'tv_home_title_search'");
    view = finder.findRequiredView(source, 2131558763, "field 'tv_home_title_search_type'");
    target.tv_home_title_search_type = finder.castView(view, 2131558763, "field 'tv_home_title_search_type'");
    view = finder.findRequiredView(source, 2131558597, "field 'ly_home_title_search_type'");
    target.ly_home_title_search_type = finder.castView(view, 2131558597, "field 'ly_home_title_search_type'");
    view = finder.findRequiredView(source, 2131558595, "field 'ly_home_search_history_item'");
    target.ly_home_search_history_item = finder.castView(view, 2131558595, "field 'ly_home_search_history_item'");
    view = finder.findRequiredView(source, 2131558412, "field 'btn_home_search_history_clear'");
    target.btn_home_search_history_clear = finder.castView(view, 2131558412, "field 'btn_home_search_history_clear'");
    view = finder.findRequiredView(source, 2131558761, "field 'tv_home_search_history_label'");
    target.tv_home_search_history_label = finder.castView(view, 2131558761, "field 'tv_home_search_history_label'");
  }

  /**
   * Only the field references are cleared; listeners attached to these views stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.et_home_title_search = null;
    target.tv_home_title_search = null;
    target.tv_home_title_search_type = null;
    target.ly_home_title_search_type = null;
    target.ly_home_search_history_item = null;
    target.btn_home_search_history_clear = null;
    target.tv_home_search_history_label = null;
  }
}
