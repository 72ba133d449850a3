/*
 * Binds the seven views of one address row to the holder's fields and nulls them all on unbind.
 * Each view is looked up as required under its resource id, then cast to the field's declared
 * type: a MYRightOptionView, a MYCheckBox or a TextView. A row layout lacking any of these ids
 * fails the bind, and the quoted field text names the missing one.
 */
package com.brimerex.mymall.context.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeAddressActivity$MyAddressViewHolder$$ViewBinder<T extends MeAddressActivity$MyAddressViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558558, "field 'ly_me_addresses_item'");
    target.ly_me_addresses_item = finder.castView(view, 2131558558, "field 'ly_me_addresses_item'");
    view = finder.findRequiredView(source, 2131558698, "field 'tv_me_addresses_item_name'");
    target.tv_me_addresses_item_name = finder.castView(view, 2131558698, "field 'tv_me_addresses_item_name'");
    view = finder.findRequiredView(source, 2131558696, "field 'tv_me_addresses_item_card'");
    target.tv_me_addresses_item_card = finder.castView(view, 2131558696, "field 'tv_me_addresses_item_card'");
    view = finder.findRequiredView(source, 2131558699, "field 'tv_me_addresses_item_phone'");
    target.tv_me_addresses_item_phone = finder.castView(view, 2131558699, "field 'tv_me_addresses_item_phone'");
    view = finder.findRequiredView(source, 2131558700, "field 'tv_me_addresses_item_primary'");
    target.tv_me_addresses_item_primary = finder.castView(view, 2131558700, "field 'tv_me_addresses_item_primary'");
    view = finder.findRequiredView(source, 2131558697, "field 'tv_me_addresses_item_detail'");
    target.tv_me_addresses_item_detail = finder.castView(view, 2131558697, "field 'tv_me_addresses_item_detail'");
    // The checkbox is bound last; onClick reads its checked state, and bindItem sets it from
    // is_primary.
    view = finder.findRequiredView(source, 2131558435, "field 'cb_me_addresses_item_primary'");
    target.cb_me_addresses_item_primary = finder.castView(view, 2131558435, "field 'cb_me_addresses_item_primary'");
  }

  /**
   * After this every view field is null, so bindItem on an unbound holder would throw a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ly_me_addresses_item = null;
    target.tv_me_addresses_item_name = null;
    target.tv_me_addresses_item_card = null;
    target.tv_me_addresses_item_phone = null;
    target.tv_me_addresses_item_primary = null;
    target.tv_me_addresses_item_detail = null;
    target.cb_me_addresses_item_primary = null;
  }
}
