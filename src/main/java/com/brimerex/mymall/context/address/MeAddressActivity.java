/*
 * Shows the addresses fetched from the address list URL, with the user's token appended, in an
 * MYRightDeleteListView driven by MyAddressAdapter. Loading and item storage come from
 * BaseListLoaderActivity through the hooks overridden here. The adapter reads listLoader items and
 * uses the inflater and adapter fields set in initView, so initView must run before any row is
 * drawn. The navigation bar's listeners either close the screen or open MeAddressAddActivity.
 */
package com.brimerex.mymall.context.address;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYCheckBox;
import com.brimerex.mymall.appwidget.emptyview.MYAddressEmptyView;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseListLoaderActivity;
import com.brimerex.mymall.entities.Address;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYRightOptionView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYRightDeleteListView;

public class MeAddressActivity extends BaseListLoaderActivity<Address> {

    MyAddressAdapter addressAdapter = null;
    LayoutInflater layoutInflater;

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.lv_me_addresses_list)
    MYRightDeleteListView lv_me_addresses_list;

    /**
     * Gives the base loader the array type used for the list items.
     */
    @Override
    public Class<Address[]> getItemsClass() {
        return Address[].class;
    }

    @Override
    public MYListView getListView() {
        return lv_me_addresses_list;
    }

    @Override
    public JSONObject getParams_2() {
        return null;
    }

    @Override
    public int getResID() {
        return R.layout.activity_me_addresses;
    }

    @Override
    public String getUrl() {
        // The token is concatenated straight onto the URL, so the request uses whatever token
        // UserUtils holds when getUrl is called.
        return UrlConstant.addressListUrl + UserUtils.getToken();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The second listener slot is left null; the first closes the screen and the third opens
        // the add screen.
        navigation_bar.setClickListeners(new BackClickListener(this), null, new AddAddressClickListener(this));
        // Must be set before any row is created, because the adapter's createViewHolder inflates
        // rows with this inflater.
        layoutInflater = LayoutInflater.from(getActivity());
        addressAdapter = new MyAddressAdapter(this);
        addressAdapter.setEmptyView(new MYAddressEmptyView(this));
        lv_me_addresses_list.setAdapter(addressAdapter);
        dataLoaded = true;
    }

    @Override
    public boolean isCache() {
        return false;
    }

    /**
     * Holds one address row's views. The position inherited from MYDefaultViewHolder is what the
     * adapter uses to index listLoader items.
     */
    static class MyAddressViewHolder extends MYDefaultViewHolder {

        final MeAddressActivity activity;

        public MyAddressViewHolder(MeAddressActivity activity, View view) {
            super(view);
            this.activity = activity;
        }

        @Bind(R.id.ly_me_addresses_item)
        MYRightOptionView ly_me_addresses_item;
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
        @Bind(R.id.cb_me_addresses_item_primary)
        MYCheckBox cb_me_addresses_item_primary;
    }
}
