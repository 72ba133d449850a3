/*
 * Attaches the point icon, address text and date text of a tracking row to an
 * OrderTransportActivity$TransportContentHolder, whose fields the adapter then writes on each
 * bind.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderTransportActivity$TransportContentHolder$$ViewBinder<T extends OrderTransportActivity$TransportContentHolder> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // All three views are required; if the row layout lacks one, or one has another type, binding
    // throws with the quoted field name.
    view = finder.findRequiredView(source, 2131558554, "field 'iv_transport_point'");
    target.iv_transport_point = finder.castView(view, 2131558554, "field 'iv_transport_point'");
    view = finder.findRequiredView(source, 2131558876, "field 'tv_transport_address'");
    target.tv_transport_address = finder.castView(view, 2131558876, "field 'tv_transport_address'");
    view = finder.findRequiredView(source, 2131558878, "field 'tv_transport_date'");
    target.tv_transport_date = finder.castView(view, 2131558878, "field 'tv_transport_date'");
  }

  /**
   * After unbind the holder's fields are null, so binding data into that holder again would fail.
   */
  @Override public void unbind(T target) {
    target.iv_transport_point = null;
    target.tv_transport_address = null;
    target.tv_transport_date = null;
  }
}
