/*
 * Connects a HomeFragment$Style1Holder to its inflated layout: bind looks up the navigation image,
 * the rate layout and the divider by required ID, casting the first two to their field types, and
 * unbind drops all three references. A missing ID makes findRequiredView fail with a message
 * naming the field.
 */
package com.brimerex.mymall.context.home;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brimerex.mymall.R;

public class HomeFragment$Style1Holder$$ViewBinder<T extends HomeFragment$Style1Holder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.iv_navigation_image = finder.castView(finder.findRequiredView(source, R.id.iv_navigation_image, "field 'iv_navigation_image'"), R.id.iv_navigation_image, "field 'iv_navigation_image'");
    target.ly_home_header_style1 = finder.castView(finder.findRequiredView(source, R.id.ly_home_header_style1, "field 'ly_home_header_style1'"), R.id.ly_home_header_style1, "field 'ly_home_header_style1'");
    target.v_divider = finder.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
  }

  @Override public void unbind(T target) {
    target.iv_navigation_image = null;
    target.ly_home_header_style1 = null;
    target.v_divider = null;
  }
}
