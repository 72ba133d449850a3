/*
 * Attaches one address row's views to a MyAddressViewHolder. bind looks up each of the seven views
 * in the source by id, casts it to the holder field's type and assigns it. unbind nulls the same
 * seven fields.
 */
package com.brimerex.mymall.context.address;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeAddressSelectActivity$MyAddressViewHolder$$ViewBinder<T extends MeAddressSelectActivity.MyAddressViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Every id here must exist in the row layout, because findRequiredView fails on a missing
    // view. castView fails if the view is not of the field's declared type.
    view = finder.findRequiredView(source, 2131558602, "field 'ly_me_addresses_item'");
    target.ly_me_addresses_item = finder.castView(view, 2131558602, "field 'ly_me_addresses_item'");
    view = finder.findRequiredView(source, 2131558775, "field 'tv_me_addresses_item_name'");
    target.tv_me_addresses_item_name = finder.castView(view, 2131558775, "field 'tv_me_addresses_item_name'");
    view = finder.findRequiredView(source, 2131558773, "field 'tv_me_addresses_item_card'");
    target.tv_me_addresses_item_card = finder.castView(view, 2131558773, "field 'tv_me_addresses_item_card'");
    view = finder.findRequiredView(source, 2131558776, "field 'tv_me_addresses_item_phone'");
    target.tv_me_addresses_item_phone = finder.castView(view, 2131558776, "field 'tv_me_addresses_item_phone'");
    view = finder.findRequiredView(source, 2131558777, "field 'tv_me_addresses_item_primary'");
    target.tv_me_addresses_item_primary = finder.castView(view, 2131558777, "field 'tv_me_addresses_item_primary'");
    view = finder.findRequiredView(source, 2131558774, "field 'tv_me_addresses_item_detail'");
    target.tv_me_addresses_item_detail = finder.castView(view, 2131558774, "field 'tv_me_addresses_item_detail'");
    view = finder.findRequiredView(source, 2131558440, "field 'cb_me_addresses_item_selected'");
    target.cb_me_addresses_item_selected = finder.castView(view, 2131558440, "field 'cb_me_addresses_item_selected'");
  }

  /**
   * The fields are nulled in the same set that bind filled, so the holder no longer references the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.ly_me_addresses_item = null;
    target.tv_me_addresses_item_name = null;
    target.tv_me_addresses_item_card = null;
    target.tv_me_addresses_item_phone = null;
    target.tv_me_addresses_item_primary = null;
    target.tv_me_addresses_item_detail = null;
    target.cb_me_addresses_item_selected = null;
  }
}
