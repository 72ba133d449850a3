/*
 * Header row holder whose carrier and tracking-number views TransportAdapter.bindHeaderHolder
 * fills, or makes invisible while no logistics data is loaded; it also keeps the owning activity.
 */
package com.brimerex.mymall.context.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

class OrderTransportActivity$TransportHeaderHolder extends MYDefaultViewHolder {
    @Bind({R.id.tv_transport_company})
    TextView tv_transport_company;
    @Bind({R.id.tv_transport_no})
    TextView tv_transport_no;
    final OrderTransportActivity activity;

    public OrderTransportActivity$TransportHeaderHolder(final OrderTransportActivity activity, final View view) {
        super(view);
        this.activity = activity;
    }
}
