/*
 * Shows the user's saved addresses as a pick list and hands the tapped one back to the caller. The
 * base class builds listLoader in initView from getUrl, getParams_2, getItemsClass, isCache and
 * getListView. AddressAdapter then reads row count and row data straight from that loader's items.
 * The caller may pass ADDRESS_ID to mark its current choice. Tapping a row returns that address as
 * JSON and closes the screen.
 */
package com.brimerex.mymall.context.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYCheckBox;
import com.brimerex.mymall.appwidget.emptyview.MYAddressEmptyView;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseListLoaderActivity;
import com.brimerex.mymall.entities.Address;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYSimpleListView;
import com.dradera.api.appwidget.list.MYSimpleListViewAdapter;
import com.dradera.api.utils.ActivityUtils;

public class MeAddressSelectActivity extends BaseListLoaderActivity<Address> {

    AddressAdapter addressAdapter;

    /**
     * Stays 0 when the intent has no ADDRESS_ID, so in that case only an address whose id is 0
     * would be marked.
     */
    int selectedAddressId = 0;

    @Bind(com.brimerex.mymall.R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Bind(com.brimerex.mymall.R.id.lv_me_addresses_list)
    MYSimpleListView lv_me_addresses_list;

    @Override
    public int getResID() {
        return R.layout.activity_me_addresses_select;
    }

    @Override
    public MYListView getListView() {
        return lv_me_addresses_list;
    }

    @Override
    public String getUrl() {
        // The token is appended straight onto the list URL. The loader keeps this string until the
        // base class reassigns listLoader.url.
        return UrlConstant.ADDRESS_LIST + UserUtils.getToken();
    }

    @Override
    public JSONObject getParams_2() {
        return null;
    }

    @Override
    public Class<Address[]> getItemsClass() {
        return Address[].class;
    }

    @Override
    public boolean isCache() {
        return false;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The first listener closes the screen and the middle slot gets none. The third opens
        // MeAddressActivity with no extras, and the list reloads when this screen resumes because
        // dataLoaded is true.
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back
                finish();
            }
        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(getActivity(), MeAddressActivity.class, null);
            }
        });

        // getExtras can return null when the intent has no extras, so it is checked before the key
        // lookup.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(KeyConstant.ADDRESS_ID)) {
                selectedAddressId = bundle.getInt(KeyConstant.ADDRESS_ID);
            }
        }

        // This must run after super.initView, because the adapter reads activity.listLoader, which
        // the base class creates there.
        addressAdapter = new AddressAdapter(this);
        addressAdapter.setEmptyView(new MYAddressEmptyView(getActivity()));
        lv_me_addresses_list.setAdapter(addressAdapter);

        // reload the list on every resume
        dataLoaded = true;
    }

    /**
     * Inner adapter with no item list of its own. Every row position indexes directly into
     * activity.listLoader's items.
     */
    class AddressAdapter extends MYSimpleListViewAdapter {

        final MeAddressSelectActivity activity;

        AddressAdapter(MeAddressSelectActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public int getContentCount() {
            return activity.listLoader.getItems().size();
        }

        @Override
        public void onLoadMore() {
            activity.listLoader.loadMore();
        }

        /**
         * Only taps on a row's layout are handled. The cast assumes the clicked view's tag holds a
         * MyAddressViewHolder.
         */
        @Override
        public void onClick(View v) {
            MyAddressViewHolder vh = (MyAddressViewHolder) v.getTag();
            switch (v.getId()) {
                case R.id.ly_me_addresses_item:
                    Intent intent = new Intent();
                    // The chosen Address is serialized with fastjson under the ADDRESS key, so the
                    // caller must parse the JSON back into an Address.
                    intent.putExtra(KeyConstant.ADDRESS, JSON.toJSONString(activity.listLoader.getItems().get(vh.position)));
                    // -1 is the value of Activity.RESULT_OK.
                    activity.setResult(-1, intent);
                    activity.finish();
                    break;
            }
        }

        public void bindHolder(MyAddressViewHolder vh) {
            Address address = activity.listLoader.getItems().get(vh.position);
            bindClick(vh.ly_me_addresses_item, vh);
            // Removing the checkbox listener leaves the checkbox showing the caller's choice
            // without acting on taps itself.
            vh.cb_me_addresses_item_selected.setOnClickListener(null);
            vh.tv_me_addresses_item_name.setText(address.getRecipient_cn());
            vh.tv_me_addresses_item_card.setText(address.getRecipient_identity());
            // Region and address are joined with no separator. For example, region "A" and address
            // "B" show as "AB".
            vh.tv_me_addresses_item_detail.setText(address.getRegion_cn() + address.getAddress_cn());
            vh.tv_me_addresses_item_phone.setText(address.getMobile());
            // Holders are reused, so both branches set visibility. The checkbox is only ever
            // checked, never unchecked, because it is hidden on every other row.
            if (address.getId() == selectedAddressId) {
                vh.cb_me_addresses_item_selected.setVisibility(View.VISIBLE);
                vh.cb_me_addresses_item_selected.setChecked(true);
            } else {
                vh.cb_me_addresses_item_selected.setVisibility(View.GONE);
            }
            // Any non-zero is_primary value shows the primary label.
            if (address.getIs_primary() == 0) vh.tv_me_addresses_item_primary.setVisibility(View.GONE);
            else vh.tv_me_addresses_item_primary.setVisibility(View.VISIBLE);
        }

        public MyAddressViewHolder createHolder(View v) {
            return new MyAddressViewHolder(activity, v);
        }

        @Override
        public void onBindItemViewHolder(MYDefaultViewHolder viewHolder) {
            bindHolder((MyAddressViewHolder) viewHolder);
        }

        @Override
        public MYDefaultViewHolder createViewHolder(View v) {
            return createHolder(v);
        }
    }

    static class MyAddressViewHolder extends MYDefaultViewHolder {

        final MeAddressSelectActivity activity;
        @Bind(R.id.ly_me_addresses_item)
        LinearLayout ly_me_addresses_item;
        @Bind(R.id.tv_me_addresses_item_name)
        TextView tv_me_addresses_item_name;
        @Bind(R.id.tv_me_addresses_item_card)
        TextView tv_me_addresses_item_card;
        @Bind(R.id.tv_me_addresses_item_phone)
        TextView tv_me_addresses_item_phone;
        @Bind(R.id.tv_me_addresses_item_primary)
        TextView tv_me_addresses_item_primary;
        @Bind(R.id.tv_me_addresses_item_detail)
        TextView tv_me_addresses_item_detail;
        @Bind(R.id.cb_me_addresses_item_selected)
        MYCheckBox cb_me_addresses_item_selected;


        public MyAddressViewHolder(MeAddressSelectActivity activity, View view) {
            super(view);
            this.activity = activity;
        }
    }
}
