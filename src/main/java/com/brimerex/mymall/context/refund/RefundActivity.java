/*
 * Shows the user's refund requests as a sectioned list. The getters give BaseListLoaderActivity
 * the layout, the refund list URL with the user token, RefundItem[] as the item type, lv_list,
 * null params and isCache false. RefundAdapter then draws one section per item in listLoader, each
 * a shop header above one goods row, both found by the holder's sectionIndex. Tapping the goods
 * row opens RefundDetailActivity with the refund id, and tapping the shop name or icon opens
 * ShopDetailActivity with the shop id.
 */
package com.brimerex.mymall.context.refund;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.emptyview.MYRefundEmptyView;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BaseListLoaderActivity;
import com.brimerex.mymall.context.order.OrderSectionContent;
import com.brimerex.mymall.context.order.OrderSectionHeader;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.entities.RefundItem;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYListViewSectionAdapter;
import com.dradera.api.appwidget.list.MYSectionViewHolder;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;

public class RefundActivity extends BaseListLoaderActivity<RefundItem> {

    /**
     * Filled from the layout by RefundActivity$$ViewBinder.
     */
    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Bind(R.id.lv_list)
    MYListView lv_list;

    RefundAdapter adapter;

    @Override
    public int getResID() {
        return R.layout.activity_refund;
    }

    @Override
    public String getUrl() {
        return UrlConstant.orderRefundListUrl + UserUtils.getToken();
    }

    @Override
    public Class<RefundItem[]> getItemsClass() {
        return RefundItem[].class;
    }

    @Override
    public MYListView getListView() {
        return lv_list;
    }

    @Override
    public JSONObject getParams_2() {
        return null;
    }

    @Override
    public boolean isCache() {
        return false;
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // Only the first of the three navigation bar slots gets a listener, and that listener
        // finishes the activity.
        navigation_bar.setClickListeners(new BackClickListener(this), null, null);
        adapter = new RefundAdapter();
        adapter.setEmptyView(new MYRefundEmptyView(getActivity()));
        lv_list.setAdapter(adapter);
    }

    /**
     * Section adapter over listLoader's items, which every method reads anew, so it reflects
     * whatever the loader holds at that moment.
     */
    class RefundAdapter extends MYListViewSectionAdapter {


        RefundAdapter() {
        }

        @Override
        public int getSectionCount() {
            // One section per refund; with 3 items there are 3 sections, each made of 1 header and
            // 1 goods row, so 6 rows in all with no footers.
            return listLoader.getItems().size();
        }

        @Override
        public int getSectionItemCount(int section) {
            return 1;
        }

        @Override
        public void bindItemViewHolder(MYSectionViewHolder ivh) {
            bindContent((OrderSectionContent) ivh);
        }

        @Override
        public MYSectionViewHolder createItemViewHolder(ViewGroup parentView) {
            return createContentView(parentView);
        }

        @Override
        public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parentView) {
            // No list-level header is built, and getLeadingCount below also reports 0.
            return null;
        }

        @Override
        public int getLeadingCount() {
            return 0;
        }

        @Override
        public void onLoadMore() {
        }

        @Override
        public void onBindHeaderViewHolder(MYDefaultViewHolder headerViewHolder) {

        }

        @Override
        public int getHeaderCount(int section) {
            return 1;
        }

        @Override
        public void bindHeaderViewHolder(MYSectionViewHolder vh) {
            bindHeader((OrderSectionHeader) vh);
        }

        @Override
        public MYSectionViewHolder createHeaderViewHolder(ViewGroup parentView) {
            return createHeaderView(parentView);
        }

        @Override
        public int getFooterCount(int section) {
            return 0;
        }

        @Override
        public void bindFooterViewHolder(MYSectionViewHolder vh) {
        }

        @Override
        public MYSectionViewHolder createFooterViewHolder(ViewGroup parentView) {
            return null;
        }

        @Override
        public void onClick(View v) {
            // The base handling runs first; then the holder stored in the view's tag gives the
            // section, and the section picks the refund.
            super.onClick(v);

            MYSectionViewHolder holder = (MYSectionViewHolder) v.getTag();
            RefundItem refundItem = listLoader.getItems().get(holder.sectionIndex);
            // The view id chooses the target: the goods row opens the refund's detail, and the
            // shop name or icon opens its shop; other ids do nothing here.
            switch (v.getId()) {
                case R.id.ly_me_orders_content:
                    ActivityUtils.startActivity(getActivity(), RefundDetailActivity.class,
                            new ParamsBuilder().put(KeyConstant.refundId, refundItem.getId()).buildBundle());
                    break;
                case R.id.tv_me_orders_header_shop_name:
                case R.id.iv_me_orders_header_shop_icon:
                    ActivityUtils.startActivity(getActivity(), ShopDetailActivity.class,
                            new ParamsBuilder().put(KeyConstant.shopId, refundItem.getMerchant_shop_id())
                                    .buildBundle());
                    break;
            }
        }

        public void bindContent(OrderSectionContent content) {
            // The holder's sectionIndex picks its refund, since every section has exactly one
            // goods row.
            RefundItem refundItem = listLoader.getItems().get(content.sectionIndex);

            content.iv_me_orders_content_logo.setImage(refundItem.getMerchant_goods_sku_picture_url());
            content.tv_me_orders_content_name.setText(refundItem.getOrder_goods_name_cn());
            try {
                // The sku JSON is an array of objects with k and v, so
                // [{"k":"Color","v":"Red"},{"k":"Size","v":"M"}] becomes "Color:Red Size:M " with
                // a trailing space. Invalid or missing JSON ends in the catch below, which clears
                // the text so that a reused row shows no stale sku.
                JSONArray array = JSON.parseArray(refundItem.getMerchant_goods_sku_json_cn());
                String ssku = "";
                for (int j = 0; j < array.size(); j++) {
                    ssku += (array.getJSONObject(j).getString("k") + ":"
                            + array.getJSONObject(j).getString("v")) + " ";
                }
                content.tv_me_orders_content_sku.setText(ssku);
            } catch (Exception e) {
                LogUtils.e("parse sku error");
                content.tv_me_orders_content_sku.setText("");
            }

            content.tv_goods_price.setText("\uffe5" + DataUtils.formatDecimal(refundItem.getApply_fee(), 2));
            // A quantity of 0 hides the count, and otherwise 3 shows as x3; both branches set
            // visibility because row views are reused.
            if (refundItem.getApply_quantity() == 0) {
                content.tv_me_orders_content_num.setVisibility(View.GONE);
            } else {
                content.tv_me_orders_content_num.setVisibility(View.VISIBLE);
                content.tv_me_orders_content_num.setText("x" + refundItem.getApply_quantity());
            }
            // Registers the goods row for clicks so onClick can open the refund detail.
            bindClick(content.ly_me_orders_content, content);
        }

        public void bindHeader(OrderSectionHeader header) {
            RefundItem refundItem = listLoader.getItems().get(header.sectionIndex);
            header.tv_me_orders_header_shop_name.setText(refundItem.getMerchant_shop_name());
            // Statuses 1 to 5 map to their labels, with 2 and 4 sharing handler_ok; any other
            // value sets no text, so the view keeps what it last showed.
            switch (refundItem.getStatus()) {
                case 1:
                    header.tv_me_orders_header_status.setText(getString(R.string.handlering));
                    break;
                case 2:
                    header.tv_me_orders_header_status.setText(getString(R.string.handler_ok));
                    break;
                case 3:
                    header.tv_me_orders_header_status.setText(getString(R.string.user_cancel));
                    break;
                case 4:
                    header.tv_me_orders_header_status.setText(getString(R.string.handler_ok));
                    break;
                case 5:
                    header.tv_me_orders_header_status.setText(getString(R.string.refund_finished));
                    break;
            }
            // Both shop views are registered, matching the two ids that onClick sends to
            // ShopDetailActivity.
            bindClick(header.iv_me_orders_header_shop_icon, header);
            bindClick(header.tv_me_orders_header_shop_name, header);
        }

        public OrderSectionHeader createHeaderView(ViewGroup parentView) {
            // Inflated with attachToRoot false, so the list, not the inflater, adds the view to
            // parentView.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_me_orders_header, parentView, false);
            return new OrderSectionHeader(v);
        }

        public OrderSectionContent createContentView(ViewGroup parentView) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_me_orders_content, parentView, false);
            return new OrderSectionContent(v);
        }
    }
}
