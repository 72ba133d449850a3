/*
 * Connects the seven view fields of MeAddressAddActivity to views found in a source by id, and
 * clears them again. bind looks up each required view and casts it to the field's type. unbind
 * sets the same seven fields back to null, so bind must run before any field is read.
 */
package com.brimerex.mymall.context.address;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeAddressAddActivity$$ViewBinder<T extends com.brimerex.mymall.context.address.MeAddressAddActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its message when no view with
    // that id exists, so a layout missing any of these ids stops binding at that field.
    view = finder.findRequiredView(source, 2131558664, "field 'navigation_bar'");
    // castView converts the found view to the declared field type, such as MYNavigationBar here,
    // and reuses the same id and description if that cast fails.
    target.navigation_bar = finder.castView(view, 2131558664, "field 'navigation_bar'");
    view = finder.findRequiredView(source, 2131558454, "field 'et_me_address_name'");
    target.et_me_address_name = finder.castView(view, 2131558454, "field 'et_me_address_name'");
    view = finder.findRequiredView(source, 2131558455, "field 'et_me_address_phone'");
    target.et_me_address_phone = finder.castView(view, 2131558455, "field 'et_me_address_phone'");
    view = finder.findRequiredView(source, 2131558451, "field 'et_me_address_city'");
    target.et_me_address_city = finder.castView(view, 2131558451, "field 'et_me_address_city'");
    view = finder.findRequiredView(source, 2131558452, "field 'et_me_address_detail'");
    target.et_me_address_detail = finder.castView(view, 2131558452, "field 'et_me_address_detail'");
    view = finder.findRequiredView(source, 2131558450, "field 'et_me_address_card_no'");
    target.et_me_address_card_no = finder.castView(view, 2131558450, "field 'et_me_address_card_no'");
    view = finder.findRequiredView(source, 2131558453, "field 'et_me_address_email'");
    target.et_me_address_email = finder.castView(view, 2131558453, "field 'et_me_address_email'");
  }

  @Override
  public void unbind(T target) {
    // Releases each reference that bind set; the fields must not be used again until bind runs
    // once more.
    target.navigation_bar = null;
    target.et_me_address_name = null;
    target.et_me_address_phone = null;
    target.et_me_address_city = null;
    target.et_me_address_detail = null;
    target.et_me_address_card_no = null;
    target.et_me_address_email = null;
  }
}
