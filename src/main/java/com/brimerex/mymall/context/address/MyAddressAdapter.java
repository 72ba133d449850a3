/*
 * Adapts the activity's loaded Address list to MYRightDeleteListView rows, with no header, no
 * leading rows and no paging, and handles row taps, primary-checkbox taps and deletes. Each method
 * reads activity.listLoader items by holder.position, so the list and the positions must agree
 * when a tap or delete arrives. Deletes and primary changes update the local list and redraw, and
 * each sends a request to a listener that reacts to failures. pendingDeletes counts unanswered
 * deletes so that a primary tap does not cancel them.
 */
package com.brimerex.mymall.context.address;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.address.MeAddressActivity.MyAddressViewHolder;
import com.brimerex.mymall.entities.Address;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYRightOptionView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYRightDeleteListViewAdapter;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.SysUtils;

class MyAddressAdapter extends MYRightDeleteListViewAdapter {

    final MeAddressActivity activity;
    // delete requests sent and not yet answered
    int pendingDeletes;

    MyAddressAdapter(MeAddressActivity activity) {
        this.activity = activity;
    }

    /**
     * attachToRoot is false so the list adds the row itself; layoutInflater must already be set by
     * initView.
     */
    public MyAddressViewHolder createViewHolder(ViewGroup parent) {
        final View view = activity.layoutInflater.inflate(R.layout.me_addresses_item, parent, false);
        return new MyAddressViewHolder(activity, view);
    }

    public void bindViewHolder(MyAddressViewHolder holder) {
        Address address = activity.listLoader.getItems().get(holder.position);
        // onClick reads the holder back from the clicked view's tag, so both clickable views must
        // be bound here.
        bindClick(holder.ly_me_addresses_item, holder);
        bindClick(holder.cb_me_addresses_item_primary, holder);
        holder.tv_me_addresses_item_name.setText(address.getRecipient_cn());
        holder.tv_me_addresses_item_card.setText(SysUtils.formatIdentity(address.getRecipient_identity()));
        // Region and address are joined with no separator; for example, region "A" and address "B"
        // display as "AB".
        holder.tv_me_addresses_item_detail.setText(address.getRegion_cn() + address.getAddress_cn());
        holder.tv_me_addresses_item_phone.setText(address.getMobile());
        // Any nonzero is_primary counts as primary, showing the label and checking the box; 0
        // hides the label and unchecks it.
        if (address.getIs_primary() == 0) {
            holder.tv_me_addresses_item_primary.setVisibility(View.GONE);
            holder.cb_me_addresses_item_primary.setChecked(false);
        } else {
            holder.tv_me_addresses_item_primary.setVisibility(View.VISIBLE);
            holder.cb_me_addresses_item_primary.setChecked(true);
        }
    }

    @Override
    public void onBindHeaderViewHolder(MYDefaultViewHolder holder) {

    }

    public MYRightOptionView getOptionView(MyAddressViewHolder holder) {
        return holder.ly_me_addresses_item;
    }

    @Override
    public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Together with the empty onBindHeaderViewHolder, a null header holder means the list has
        // no header row.
        return null;
    }

    @Override
    public void onDeleteItem(MYDefaultViewHolder holder) {
        deleteAddress((MyAddressViewHolder) holder);
    }

    @Override
    public MYRightOptionView getRightOptionView(MYDefaultViewHolder holder) {
        return getOptionView((MyAddressViewHolder) holder);
    }

    @Override
    public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    public void deleteAddress(MyAddressViewHolder holder) {
        // The id is read before the row is removed below, since removal shifts positions;
        // address_ids is sent as a one-element array.
        HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.addressDelUrl + UserUtils.getToken(), new ParamsBuilder().putJson("address_ids", new int[]{activity.listLoader.getItems().get(holder.position).getId()}).buildJson(), new DeleteAddressListener(this));
        // Incremented before sending; DeleteAddressListener decrements it when the reply arrives.
        pendingDeletes++;
        HttpEngine.getInstance().send(requester, (BaseActivity) activity.getActivity());
        // The row is removed at once without waiting for the server, and later rows shift down by
        // one position.
        activity.listLoader.getItems().remove(holder.position);
        activity.addressAdapter.notifyDataChanged();
    }

    @Override
    public int getLeadingCount() {
        return 0;
    }

    @Override
    public void onBindItemViewHolder(MYDefaultViewHolder holder) {
        bindViewHolder((MyAddressViewHolder) holder);
    }

    @Override
    public int getContentCount() {
        // The row count follows listLoader items, so local removals shrink the list on the next
        // redraw.
        return activity.listLoader.getItems().size();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        // The base adapter's click handling runs before the row-specific cases below.
        super.onClick(v);
        MyAddressViewHolder holder = (MyAddressViewHolder) v.getTag();
        switch (v.getId()) {
            case R.id.ly_me_addresses_item: {
                // Passes the tapped address serialized with fastjson under
                // KeyConstant.addressDetail, so the add screen receives the existing address.
                ActivityUtils.startActivity(activity.getActivity(), MeAddressAddActivity.class, new ParamsBuilder().put(KeyConstant.addressDetail, JSON.toJSONString(activity.listLoader.getItems().get(holder.position))).buildBundle());
            }
            break;
            case R.id.cb_me_addresses_item_primary: {
                // Forces the box to checked, because a tap can only make an address primary and
                // never clears it.
                if (!holder.cb_me_addresses_item_primary.isChecked()) {
                    holder.cb_me_addresses_item_primary.toggle();
                }
                // Afterwards exactly one item has is_primary 1. For items A, B and C with a tap on
                // B (position 1), B gets 1 and A and C get 0.
                for (int i = 0; i < activity.listLoader.getItems().size(); i++) {
                    if (holder.position == i) {
                        activity.listLoader.getItems().get(i).setIs_primary(1);
                    } else {
                        activity.listLoader.getItems().get(i).setIs_primary(0);
                    }
                }
                activity.addressAdapter.notifyDataChanged();
                // While no delete is pending, cancels requests sent with this activity, so only
                // the latest choice is in flight.
                if (pendingDeletes == 0) {
                    HttpEngine.getInstance().cancel(activity.getActivity());
                }
                // Only the tapped address id is sent; the other items' flags were changed locally
                // above.
                HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.addressPrimaryUrl + UserUtils.getToken(), new ParamsBuilder().putJson("address_id", activity.listLoader.getItems().get(holder.position).getId()).buildJson(), new SetPrimaryListener(this));
                HttpEngine.getInstance().send(requester, (BaseActivity) activity.getActivity());
            }
            break;
        }
    }
}
