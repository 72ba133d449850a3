/*
 * Lays out the tracking list as one header row for carrier and tracking number, then one row per
 * entry of the activity's logistics_info array. Every bind reads the activity's logistics field,
 * so once the listener sets it, a notifyDataChanged call is enough to redraw. Until then the
 * header hides its texts and the content count is zero.
 */
package com.brimerex.mymall.context.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brimerex.mymall.R;
import com.brimerex.mymall.entities.LogisticsItem;
import com.dradera.api.appwidget.list.MYDefaultAdapter;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.utils.ResourceUtils;

class OrderTransportActivity$TransportAdapter extends MYDefaultAdapter
{
    final OrderTransportActivity activity;

    OrderTransportActivity$TransportAdapter(final OrderTransportActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Exactly one leading row, which onCreateHeaderViewHolder builds and onBindHeaderViewHolder
     * fills.
     */
    @Override
    public int getLeadingCount() {
        return 1;
    }

    @Override
    public MYDefaultViewHolder onCreateHeaderViewHolder(final ViewGroup viewGroup) {
        return createHeaderHolder(viewGroup);
    }

    @Override
    public MYDefaultViewHolder onCreateItemViewHolder(final ViewGroup viewGroup) {
        return createContentHolder(viewGroup);
    }
    
    public OrderTransportActivity$TransportHeaderHolder createHeaderHolder(final ViewGroup viewGroup) {
        // Inflating with attach set to false lets the list add the row itself while the parent
        // still supplies the layout params.
        return new OrderTransportActivity$TransportHeaderHolder(this.activity, LayoutInflater.from(this.activity.getActivity()).inflate(R.layout.item_order_transport_header, viewGroup, false));
    }
    
    public OrderTransportActivity$TransportContentHolder createContentHolder(final ViewGroup viewGroup) {
        return new OrderTransportActivity$TransportContentHolder(this.activity, LayoutInflater.from(this.activity.getActivity()).inflate(R.layout.item_order_transport_content, viewGroup, false));
    }
    
    @Override
    public void onBindHeaderViewHolder(final MYDefaultViewHolder holder) {
        bindHeaderHolder((OrderTransportActivity$TransportHeaderHolder) holder);
    }
    
    public void bindHeaderHolder(final OrderTransportActivity$TransportHeaderHolder headerHolder) {
        // INVISIBLE (4) rather than GONE keeps the header's height while logistics is still null;
        // VISIBLE (0) brings both texts back once the data has arrived.
        if (this.activity.logistics == null) {
            headerHolder.tv_transport_company.setVisibility(4);
            headerHolder.tv_transport_no.setVisibility(4);
        }
        else {
            headerHolder.tv_transport_company.setVisibility(0);
            headerHolder.tv_transport_no.setVisibility(0);
            headerHolder.tv_transport_company.setText(this.activity.logistics.getDelivery_company());
            headerHolder.tv_transport_no.setText(this.activity.logistics.getCode());
        }
    }
    
    @Override
    public int getContentCount() {
        // A null object or a null array both count as zero rows; a response with three entries
        // gives three content rows after the header.
        if (this.activity.logistics == null || this.activity.logistics.getLogistics_info() == null) {
            return 0;
        }
        return this.activity.logistics.getLogistics_info().length;
    }
    
    @Override
    public void onBindItemViewHolder(final MYDefaultViewHolder holder) {
        bindContentHolder((OrderTransportActivity$TransportContentHolder) holder);
    }
    
    public void bindContentHolder(final OrderTransportActivity$TransportContentHolder contentHolder) {
        // Any missing link, including a null slot in the array, hides the row with GONE (8) so
        // that it takes no space; the index comes from the holder's position field.
        if (this.activity.logistics == null || this.activity.logistics.getLogistics_info() == null || this.activity.logistics.getLogistics_info()[contentHolder.position] == null) {
            contentHolder.itemView.setVisibility(8);
        }
        else {
            // Holders are reused, and this one may have been hidden earlier, so every bind sets it
            // visible again.
            contentHolder.itemView.setVisibility(0);
            // the first entry is the latest state and is highlighted
            if (contentHolder.position == 0) {
                contentHolder.iv_transport_point.setImageResource(R.drawable.icon_transport_point_current);
                contentHolder.tv_transport_address.setTextColor(ResourceUtils.getColor(R.color.color_primary));
                contentHolder.tv_transport_date.setTextColor(ResourceUtils.getColor(R.color.color_primary));
            }
            else {
                // Both branches set the icon and the colours because holders are reused; with
                // three entries, row 0 gets the current icon and primary colour, and rows 1 and 2
                // get the plain icon and gray.
                contentHolder.iv_transport_point.setImageResource(R.drawable.icon_transport_point);
                contentHolder.tv_transport_address.setTextColor(ResourceUtils.getColor(R.color.transport_text_gray));
                contentHolder.tv_transport_date.setTextColor(ResourceUtils.getColor(R.color.transport_text_gray));
            }
            final LogisticsItem logisticsItem = this.activity.logistics.getLogistics_info()[contentHolder.position];
            contentHolder.tv_transport_address.setText(logisticsItem.getContext());
            contentHolder.tv_transport_date.setText(logisticsItem.getTime());
        }
    }
    
    @Override
    public void onLoadMore() {
        // Nothing is paged here, so a load-more request just marks the list as finished.
        this.activity.lv_list.setLoadFinished(true);
    }
}
