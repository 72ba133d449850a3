/*
 * Adapts the activity's loaded address list into delete-capable rows, each showing one address,
 * the identity number passed through SysUtils.maskMiddle, and whether that address is primary. The
 * adapter keeps no copy of the data: counts and rows are read from activity.listLoader. Deleting
 * and choosing a primary both change that list and call activity.adapter.refreshData() without
 * waiting for the server. Both kinds of request go through HttpEngine with the activity passed as
 * the key that cancel also takes, and the pendingDeletes counter stops a set-primary tap from
 * cancelling a delete that is still in flight.
 */
package com.brimerex.mymall.context.me;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYToastExt;
import com.brimerex.mymall.common.appwidget.MYRightOptionView;
import com.brimerex.mymall.common.appwidget.list.MYDefaultViewHolder;
import com.brimerex.mymall.common.appwidget.list.MYRightDeleteListViewAdapter;
import com.brimerex.mymall.common.engine.http.HttpEngine;
import com.brimerex.mymall.common.engine.http.HttpJsonRequester;
import com.brimerex.mymall.common.engine.http.HttpListener;
import com.brimerex.mymall.common.utils.LogUtils;
import com.brimerex.mymall.common.utils.SysUtils;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.entities.Address;
import com.brimerex.mymall.utils.HttpUtils;
import com.brimerex.mymall.utils.UserUtils;

class MeAddressActivity$MyAddressAdapter extends MYRightDeleteListViewAdapter {

        final MeAddressActivity activity;
        /**
         * Number of delete requests sent but not yet answered. deleteAddress raises it just before
         * sending, and the delete callback lowers it first, whatever the result.
         */
        private int pendingDeletes;
        MeAddressActivity$MyAddressAdapter(MeAddressActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public int getHeaderCount() {
            return 0;
        }

        /**
         * Read live from the loader, so a removal made in deleteAddress shows up as soon as
         * refreshData runs.
         */
        @Override
        public int getContentCount() {
            return activity.listLoader.getItems().size();
        }

        @Override
        public void loadMore() {
        }

        @Override
        public MYDefaultViewHolder createHeaderViewHolder(ViewGroup parent) {
            return null;
        }

        @Override
        public void bindHeaderViewHolder(MYDefaultViewHolder holder) {

        }

        @Override
        public MYDefaultViewHolder createItemViewHolder(ViewGroup parent) {
            return createItemViewHolder2(parent);
        }

        @Override
        public void bindItemViewHolder(MYDefaultViewHolder holder) {
            bindItem((MeAddressActivity$MyAddressViewHolder) holder);
        }

        /**
         * Fills a row from the address at holder.position. The row view and the checkbox get the
         * holder attached so that onClick can recover it from the tapped view. The detail line is
         * the region and the address joined with no separator. An is_primary of 0 hides the
         * primary label and unchecks the box; any other value, such as 1, shows the label and
         * checks the box.
         */
        public void bindItem(final MeAddressActivity$MyAddressViewHolder holder) {
            Address address = activity.listLoader.getItems().get(holder.position);
            attachHolder(holder.ly_me_addresses_item, holder);
            attachHolder(holder.cb_me_addresses_item_primary, holder);
            holder.tv_me_addresses_item_name.setText(address.getRecipient_cn());
            holder.tv_me_addresses_item_card.setText(SysUtils.maskMiddle(address.getRecipient_identity()));
            holder.tv_me_addresses_item_detail.setText(address.getRegion_cn() + address.getAddress_cn());
            holder.tv_me_addresses_item_phone.setText(address.getMobile());
            if (address.getIs_primary() == 0) {
                holder.tv_me_addresses_item_primary.setVisibility(View.GONE);
                holder.cb_me_addresses_item_primary.setChecked(false);
            } else {
                holder.tv_me_addresses_item_primary.setVisibility(View.VISIBLE);
                holder.cb_me_addresses_item_primary.setChecked(true);
            }
        }

        @Override
        public MYRightOptionView getOptionView(MYDefaultViewHolder holder) {
            return getItemView((MeAddressActivity$MyAddressViewHolder) holder);
        }

        /**
         * The cast holds because createItemViewHolder builds every item holder as this type.
         */
        @Override
        public void removeData(MYDefaultViewHolder holder) {
            MeAddressActivity$MyAddressViewHolder h = (MeAddressActivity$MyAddressViewHolder) holder;
            deleteAddress(h);
        }

        /**
         * Inflates with the parent for layout params but leaves attaching to the list. It returns
         * the concrete holder type so that bindItem and getItemView can use its fields directly.
         */
        public MeAddressActivity$MyAddressViewHolder createItemViewHolder2(ViewGroup parent) {
            View layout = activity.inflater.inflate(R.layout.me_about, parent, false);
            return new MeAddressActivity$MyAddressViewHolder(activity, layout);
        }

        public MYRightOptionView getItemView(MeAddressActivity$MyAddressViewHolder holder) {
            return holder.ly_me_addresses_item;
        }

        /**
         * The id is read into addressIds before the row is removed, because the removal shifts
         * later entries down and holder.position would then point at a different address. For
         * example, with ids 7, 8 and 9 and position 1, id 8 is sent and the list becomes 7 and 9.
         * The counter rises before the send, so a set-primary tap made while this delete is
         * pending skips the cancel.
         */
        public void deleteAddress(final MeAddressActivity$MyAddressViewHolder h) {
            JSONObject requestBody = new JSONObject();
            int[] addressIds = {activity.listLoader.getItems().get(h.position).getId()};
            requestBody.put("address_ids", addressIds);
            HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.URL_ADDRESS_DELETE + UserUtils.getToken(), requestBody, new HttpListener<JSONObject>() {
                @Override
                public void onResult(boolean success, int code, String what, JSONObject t) {
                    // Lowered on every outcome, so a failed delete does not block later cancels.
                    pendingDeletes--;
                    if (code == 0) {
                        LogUtils.debug("delete user address success");
                    } else {
                        MYToastExt.show(activity.getString(R.string.str_common_cancel));
                        // reload the list so the removed item shows up again
                        activity.onResume();
                    }
                }
            });
            pendingDeletes++;
            HttpEngine.getInstance().send(requester, HttpUtils.createLoginFilter(activity.getActivity()), activity.getActivity());
            // remove locally right away, without waiting for the server
            activity.listLoader.getItems().remove(h.position);
            activity.adapter.refreshData();
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // The tag holds the row's holder, which bindItem attaches to the two views this switch
            // handles.
            final MeAddressActivity$MyAddressViewHolder h = (MeAddressActivity$MyAddressViewHolder) v.getTag();

            switch (v.getId()) {
                case R.id.ly_me_addresses_item:
                case R.id.cb_me_addresses_item_primary:
                    // A tap only ever checks the box; it never unchecks the primary row.
                    if (!h.cb_me_addresses_item_primary.isChecked()) {
                        h.cb_me_addresses_item_primary.toggle();
                    }

                    // only the tapped address stays primary
                    for (int i = 0; i < activity.listLoader.getItems().size(); i++) {
                        if (h.position == i) {
                            activity.listLoader.getItems().get(i).setIs_primary(1);
                        } else {
                            activity.listLoader.getItems().get(i).setIs_primary(0);
                        }
                    }

                    activity.adapter.refreshData();
                    JSONObject requestBody = new JSONObject();
                    requestBody.put("address_id", activity.listLoader.getItems().get(h.position).getId());
                    // While no delete is pending, cancels every pending request tied to this
                    // activity, so repeated taps leave only the latest set-primary call in flight.
                    if (pendingDeletes == 0) {
                        HttpEngine.getInstance().cancel(activity.getActivity());
                    }
                    HttpJsonRequester requester = new HttpJsonRequester(UrlConstant.URL_ADDRESS_SET_PRIMARY + UserUtils.getToken(), requestBody, new HttpListener<JSONObject>() {
                        @Override
                        public void onResult(boolean success, int code, String what, JSONObject t) {
                            if (code != 0) {
                                MYToastExt.show(activity.getString(R.string.str_common_done));
                            }
                        }
                    });
                    HttpEngine.getInstance().send(requester, HttpUtils.createLoginFilter(activity.getActivity()), activity.getActivity());
                    break;

                default:
                    break;
            }
        }
    }
