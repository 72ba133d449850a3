/*
 * Finds the single item text view inside a row view and stores it on MYRegionViewHolder; unbind
 * clears it so the holder no longer references that view.
 */
package com.brimerex.mymall.context.address;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeAddressCity1Activity$MYRegionViewHolder$$ViewBinder<T extends MeAddressCity1Activity.MYRegionViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558772, "field 'tv_me_address_city_select_item'");
    target.tv_me_address_city_select_item = finder.castView(view, 2131558772, "field 'tv_me_address_city_select_item'");
  }

  @Override
  public void unbind(T target) {
    target.tv_me_address_city_select_item = null;
  }
}
