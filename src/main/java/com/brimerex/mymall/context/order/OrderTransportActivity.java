/*
 * Shows the delivery tracking for one transport id taken from the launch intent. initView checks
 * the extra, wires up the back button and the adapter, then shows a wait dialog and sends one
 * request. The listener hides the dialog and then either fills the logistics field and redraws the
 * list or closes the screen.
 */
package com.brimerex.mymall.context.order;

import android.view.View;

import butterknife.Bind;

import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.emptyview.MYTransportEmptyView;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.entities.Logistics;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpObjectRequester;

public class OrderTransportActivity extends BaseActivity {
    @Bind(R.id.navigation_bar) MYNavigationBar navigation_bar;
    @Bind(R.id.lv_list) MYListView lv_list;
    Logistics logistics;
    OrderTransportActivity$TransportAdapter adapter;


    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // Without the transport id extra there is nothing to request, so the screen shows a
        // message and closes before any list or request is set up.
        if (getIntent().getExtras() == null || !getIntent().getExtras().containsKey(KeyConstant.TRANSPORT_ID)) {
            MYToast.show("transport_id cant be null");
            finish();
            return;
        }

        // NavigationBar
        navigation_bar.setClickListeners(new OrderTransportActivity$BackClick(this), null, null);

        // ListView
        adapter = new OrderTransportActivity$TransportAdapter(this);
        // The adapter must exist before the request is sent, because the listener redraws the list
        // through it.
        adapter.setEmptyView(new MYTransportEmptyView(getActivity()));
        adapter.emptyViewEnabled = true;
        lv_list.setAdapter(adapter);

        // 请求
        showWaitingDialog();
        // The token goes in the URL and the id in the parameters. The response is parsed into
        // Logistics and handed to OrderTransportActivity$LogisticsListener.
        HttpObjectRequester requester = new HttpObjectRequester(UrlConstant.logisticsInfoUrl + UserUtils.getToken(), new ParamsBuilder().put("transport_id", getIntent().getExtras().getInt(KeyConstant.TRANSPORT_ID)).build(), new OrderTransportActivity$LogisticsListener(this), Logistics.class);
        // Bundle.getInt returns 0 for an extra stored under another type, so such an id would be
        // sent as 0.
        HttpEngine.getInstance().send(requester, this);
    }

    @Override
    public int getResID() {
        return R.layout.activity_order_transport;
    }
}
