/*
 * Attaches the home screen's search bar, pull-to-refresh container and list to a HomeFragment by
 * id, and nulls them on unbind.
 */
package com.brimerex.mymall.context.home;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    // Each lookup is nested inside castView; a missing id or a wrong view type fails on that field
    // and leaves the later fields unassigned.
    target.rl_home_search = finder.castView(finder.findRequiredView(source, R.id.rl_home_search, "field 'rl_home_search'"), R.id.rl_home_search, "field 'rl_home_search'");
    target.pr_refresh = finder.castView(finder.findRequiredView(source, R.id.pr_refresh, "field 'pr_refresh'"), R.id.pr_refresh, "field 'pr_refresh'");
    target.lv_list = finder.castView(finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'"), R.id.lv_list, "field 'lv_list'");
  }

  @Override public void unbind(T target) {
    target.rl_home_search = null;
    target.pr_refresh = null;
    target.lv_list = null;
  }
}
