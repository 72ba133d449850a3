/*
 * Row holder for one tracking entry: TransportAdapter.bindContentHolder sets the icon, the colours
 * and the texts of these package-private views, and it reads the inherited position field to pick
 * the entry.
 */
package com.brimerex.mymall.context.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;

class OrderTransportActivity$TransportContentHolder extends MYDefaultViewHolder {
    @Bind({R.id.iv_transport_point})
    ImageView iv_transport_point;
    @Bind({R.id.tv_transport_address})
    TextView tv_transport_address;
    @Bind({R.id.tv_transport_date})
    TextView tv_transport_date;
    final OrderTransportActivity activity;

    public OrderTransportActivity$TransportContentHolder(final OrderTransportActivity activity, final View view) {
        super(view);
        this.activity = activity;
    }
}
