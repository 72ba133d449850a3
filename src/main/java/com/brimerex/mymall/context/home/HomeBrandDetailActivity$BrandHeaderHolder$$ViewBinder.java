/*
 * Fills the brand header holder's single image field from the header view by resource id, and
 * clears it on unbind. A header layout without that view fails binding.
 */
package com.brimerex.mymall.context.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomeBrandDetailActivity$BrandHeaderHolder$$ViewBinder<T extends HomeBrandDetailActivity$BrandHeaderHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558469, "field 'iv_brand_header_image'");
    target.iv_brand_header_image = finder.castView(view, 2131558469, "field 'iv_brand_header_image'");
  }

  @Override public void unbind(T target) {
    target.iv_brand_header_image = null;
  }
}
