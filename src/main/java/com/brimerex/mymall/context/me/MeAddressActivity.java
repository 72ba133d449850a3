/*
 * Shows saved addresses loaded from the address-list URL through BaseListLoaderActivity, whose
 * item list this screen's adapter reads and edits in place. initView sets the navigation bar
 * either to close the screen or to open the add-address screen. It also creates the inflater and
 * the adapter that the rows depend on.
 */
package com.brimerex.mymall.context.me;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYNavigationBar;
import com.brimerex.mymall.appwidget.emptyview.MYAddressEmptyView;
import com.brimerex.mymall.common.appwidget.list.MYListView;
import com.brimerex.mymall.common.appwidget.list.MYRightDeleteListView;
import com.brimerex.mymall.common.base.BaseListLoaderActivity;
import com.brimerex.mymall.common.utils.ActivityUtils;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.address.MeAddressAddActivity;
import com.brimerex.mymall.entities.Address;

public class MeAddressActivity extends BaseListLoaderActivity<Address> {

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Bind(R.id.lv_me_addresses_list)
    MYRightDeleteListView lv_me_addresses_list;

    LayoutInflater inflater;

    /**
     * Null until initView runs. The adapter's delete and set-primary paths call refreshData on
     * this field, so they rely on initView having already run.
     */
    MeAddressActivity$MyAddressAdapter adapter = null;

    @Override
    public int getResID() {
        return R.layout.mall_me_password_modify;
    }

    @Override
    public String getUrl() {
        return UrlConstant.URL_ADDRESS_LIST;
    }

    @Override
    public JSONObject getParams_2() {
        // The list request is given no parameters.
        return null;
    }

    @Override
    public MYListView getListView() {
        return lv_me_addresses_list;
    }

    @Override
    public Class<Address[]> getItemsClass() {
        return Address[].class;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The first listener closes the screen, the middle slot gets none, and the third opens
        // MeAddressAddActivity.
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(getActivity(), MeAddressAddActivity.class, null);
            }
        });

        // Created before the adapter, because createItemViewHolder2 inflates each row with this
        // field.
        inflater = LayoutInflater.from(getActivity());
        adapter = new MeAddressActivity$MyAddressAdapter(this);
        adapter.setEmptyView(new MYAddressEmptyView(this));
        lv_me_addresses_list.setAdapter(adapter);
    }
}
