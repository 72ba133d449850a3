/*
 * Lists orders with pull-to-refresh on top of the base list loader fragment. It supplies the
 * search URL with the UserUtils token appended, a JSON body whose status filter comes from
 * getOrderStatus, and OrderListItem[] as the item type, and it exposes lv_list to the base class.
 * initView creates the inflater before the adapter, connects pull gestures to listLoader.refresh,
 * and connects the loader's completion back to finishRefresh.
 */
package com.brimerex.mymall.context.order;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.emptyview.MYOrderEmptyView;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseListLoaderFragment;
import com.brimerex.mymall.entities.OrderListItem;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYPullRefreshLayout;
import com.dradera.api.appwidget.MYPullRefreshLayout;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.base.BaseEvent;
import com.dradera.api.listener.DoneListener;

public class OrderAllFragment extends BaseListLoaderFragment<OrderListItem> {

    @Bind(R.id.lv_list)
    public MYListView lv_list;

    @Bind(R.id.pr_refresh)
    MYPullRefreshLayout pr_refresh;

    private OrderAllFragment$MyOrderAllAdapter adapter = null;
    LayoutInflater inflater = null;

    @Override
    public int getResID() {
        return R.layout.fragment_orders;
    }

    /**
     * The status filter sent in the params is 0 here; overriding this method changes the filter,
     * so returning 1 sends {"status":1}.
     */
    public int getOrderStatus() {
        return 0;
    }

    @Override
    public JSONObject getParams() {
        return new ParamsBuilder().putJson("status", getOrderStatus()).toJSONObject();
    }

    @Override
    public Class<OrderListItem[]> getItemsClass() {
        return OrderListItem[].class;
    }

    @Override
    public String getUrl() {
        // The token is appended directly after the URL constant with no separator.
        return UrlConstant.orderSearchUrl + UserUtils.getToken();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Enables event delivery so that onEvent can receive the code 7 events the adapter posts
        // after cancel, delete or refund.
        setEnableEvent(true);
        // This must be set before the list binds any rows, because the adapter's create methods
        // inflate through this field.
        inflater = LayoutInflater.from(getContext());
        adapter = new OrderAllFragment$MyOrderAllAdapter(this);
        adapter.setEmptyView(new MYOrderEmptyView(getContext()));
        lv_list.setAdapter(adapter);
        pr_refresh.setRefreshListener(new MYPullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listLoader != null) {
                    listLoader.refresh();
                }
            }

            @Override
            public boolean isRefreshDisabled() {
                return false;
            }

            @Override
            public int getRefreshOffset() {
                return 0;
            }
        });
        // Relies on super.initView having already created listLoader.
        listLoader.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                // Ends the refresh state whenever a load completes, whether it was started by a
                // pull or by an event.
                pr_refresh.finishRefresh();
            }
        });
    }

    @Override
    public void onEvent(BaseEvent event) {
        // 7: the order list has to be reloaded
        if (event.code == 7) {
            listLoader.refresh();
        }
    }

    @Override
    public MYListView getListView() {
        return lv_list;
    }

    @Override
    public boolean isCache() {
        return true;
    }
}
