package com.brimerex.mymall.context.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dradera.api.appwidget.list.MYDefaultViewHolder;

/**
 * Header row with carrier and number. bindHeaderHolder switches both between INVISIBLE and
 * VISIBLE.
 */
class OrderTransportActivity$TransportHeaderHolder extends MYDefaultViewHolder {
    @Bind({2131558877})
    TextView tv_transport_company;
    @Bind({2131558879})
    TextView tv_transport_no;
    final OrderTransportActivity activity;

    public OrderTransportActivity$TransportHeaderHolder(final OrderTransportActivity activity, final View view) {
        super(view);
        this.activity = activity;
    }
}
