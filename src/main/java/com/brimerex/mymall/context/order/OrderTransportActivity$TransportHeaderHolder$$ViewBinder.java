/*
 * Attaches the carrier and tracking-number text views of the list header to an
 * OrderTransportActivity$TransportHeaderHolder, and sets them back to null on unbind.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderTransportActivity$TransportHeaderHolder$$ViewBinder<T extends OrderTransportActivity$TransportHeaderHolder> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both views are required; a missing or mistyped view throws with the quoted field name
    // instead of leaving the field null.
    view = finder.findRequiredView(source, 2131558877, "field 'tv_transport_company'");
    target.tv_transport_company = finder.castView(view, 2131558877, "field 'tv_transport_company'");
    view = finder.findRequiredView(source, 2131558879, "field 'tv_transport_no'");
    target.tv_transport_no = finder.castView(view, 2131558879, "field 'tv_transport_no'");
  }

  @Override public void unbind(T target) {
    target.tv_transport_company = null;
    target.tv_transport_no = null;
  }
}
