/*
 * Renders the fragment's loaded orders as a sectioned list. Each order is one section: a header
 * with the shop name and status text, one row per ordered goods item, and a footer with fees,
 * total and up to two action buttons. The overridden create and bind hooks forward to the typed
 * createX and bindX methods, and every bind reads its order from fragment.listLoader using the
 * holder's sectionIndex. Clicks on shop views, goods rows and footer buttons arrive in onClick,
 * which takes the holder from the view's tag and chooses the action from the view id and the
 * order's status.
 */
package com.brimerex.mymall.context.order;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.base.BasePaymentActivity;
import com.brimerex.mymall.context.order.api.OrderApi;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.entities.GoodsOrderItem;
import com.brimerex.mymall.entities.OrderListItem;
import com.brimerex.mymall.utils.DataUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYListViewSectionAdapter;
import com.dradera.api.appwidget.list.MYSectionViewHolder;
import com.dradera.api.base.BaseEvent;
import com.dradera.api.listener.ResultListener;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;
import com.dradera.api.utils.ResourceUtils;

class OrderAllFragment$MyOrderAllAdapter extends MYListViewSectionAdapter implements View.OnClickListener {

        /**
         * Supplies the list loader, the inflater and the host activity. Counts and binds read the
         * loader on every call, so they always reflect whatever items it currently holds.
         */
        final OrderAllFragment fragment;

        OrderAllFragment$MyOrderAllAdapter(OrderAllFragment fragment) {
            super();
            this.fragment = fragment;
        }

        /**
         * One callback serves the cancel, delete and refund confirmations. Index 0 shows the
         * orderCanelSucess toast and posts event code 7, which OrderAllFragment.onEvent answers by
         * refreshing the loader; any other index does nothing.
         */
        private ResultListener resultListener = new ResultListener() {
            @Override
            public void onResult(int index, Object obj) {
                if (index == 0) {
                    MYToast.show(fragment.getString(R.string.orderCanelSucess));
                    fragment.postEvent(new BaseEvent(7, null));
                }
            }
        };

        @Override
        public int getSectionCount() {
            return fragment.listLoader.getItems().size();
        }

        @Override
        public int getSectionItemCount(int section) {
            // A null loader, a section past the end of the list, or an order with null order_goods
            // each give 0 rows. An order with 3 goods gives 3 rows between its header and footer.
            if (fragment.listLoader != null && fragment.listLoader.getItems().size() > section) {
                if (fragment.listLoader.getItems().get(section).getOrder_goods() != null) {
                    return fragment.listLoader.getItems().get(section).getOrder_goods().length;
                }
            }
            return 0;
        }

        @Override
        public int getLeadingCount() {
            return 0;
        }

        @Override
        public int getHeaderCount(int section) {
            return 1;
        }

        @Override
        public int getFooterCount(int section) {
            return 1;
        }

        @Override
        public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return null;
        }

        public OrderSectionHeader createHeader(ViewGroup parent) {
            // Each create method inflates without attaching to parent (attachToRoot false) and
            // relies on fragment.inflater, which the fragment sets in initView before any row is
            // created.
            View contentView = fragment.inflater.inflate(R.layout.view_me_orders_section_header, parent, false);
            return new OrderSectionHeader(contentView);
        }

        public OrderSectionContent createContent(ViewGroup parent) {
            View contentView = fragment.inflater.inflate(R.layout.view_me_orders_section_content, parent, false);
            return new OrderSectionContent(contentView);
        }

        public OrderSectionFooter createFooter(ViewGroup parent) {
            View contentView = fragment.inflater.inflate(R.layout.view_me_orders_section_footer, parent, false);
            return new OrderSectionFooter(contentView);
        }

        public void bindHeader(OrderSectionHeader viewHolder) {
            // Status codes map to header text. 1 gives orderStatusPayment, or paymentOverDue when
            // order_payment_status is 2. 2 gives orderStatusShip. 3 gives orderStatusReceive when
            // order_transport_status is 2, else orderStatusDelivery. 4 and 5 give
            // orderStatusReview; 6 and 7 give orderStatusClose. Any other status leaves the text
            // the holder already had.
            OrderListItem item = fragment.listLoader.getItems().get(viewHolder.sectionIndex);
            viewHolder.tv_me_orders_header_shop_name.setText(item.getMerchant_shop().getName());
            switch (fragment.listLoader.getItems().get(viewHolder.sectionIndex).getStatus()) {
                case 1:
                    if (item.getOrder_payment_status() == 2) {
                        viewHolder.tv_me_orders_header_status.setText(R.string.paymentOverDue);
                    } else {
                        viewHolder.tv_me_orders_header_status.setText(R.string.orderStatusPayment);
                    }
                    break;
                case 2:
                    viewHolder.tv_me_orders_header_status.setText(R.string.orderStatusShip);
                    break;
                case 3:
                    if (item.getOrder_transport_status() == 2) {
                        viewHolder.tv_me_orders_header_status.setText(R.string.orderStatusReceive);
                    } else {
                        viewHolder.tv_me_orders_header_status.setText(R.string.orderStatusDelivery);
                    }
                    break;
                case 4:
                case 5:
                    viewHolder.tv_me_orders_header_status.setText(R.string.orderStatusReview);
                    break;
                case 6:
                case 7:
                    viewHolder.tv_me_orders_header_status.setText(R.string.orderStatusClose);
                    break;
            }
            // The shop icon and the shop name are both click targets, and onClick sends either one
            // to ShopDetailActivity with the merchant shop id.
            this.bindClick(viewHolder.iv_me_orders_header_shop_icon, viewHolder);
            this.bindClick(viewHolder.tv_me_orders_header_shop_name, viewHolder);
        }

        public void bindContent(OrderSectionContent viewHolder) {
            // The holder is stored as the row's tag so that onClick can recover its sectionIndex.
            viewHolder.ly_me_orders_content.setTag(viewHolder);
            viewHolder.ly_me_orders_content.setOnClickListener(this);
            // sectionIndex picks the order and itemPosition picks the goods entry; itemPosition
            // ranges over the count that getSectionItemCount returned for that section.
            GoodsOrderItem item = fragment.listLoader.getItems().get(viewHolder.sectionIndex).getOrder_goods()[viewHolder.itemPosition];
            viewHolder.tv_me_orders_content_name.setText(item.getName_cn());
            viewHolder.iv_me_orders_content_logo.setImage(item.getMerchant_goods_sku_picture_url());
            viewHolder.tv_me_orders_content_num.setText("x" + item.getQuantity());
            viewHolder.tv_goods_price.setText("\uffe5" + DataUtils.formatDecimal(item.getPrice(), 2));
            try {
                String propName = "";
                // The SKU JSON is read as an array of objects with k and v keys, joined as "k:v "
                // pairs. For example, [{"k":"Color","v":"Red"},{"k":"Size","v":"M"}] gives
                // "Color:Red Size:M ". Any exception, including one from null or malformed JSON,
                // lands in the catch, which logs the error and blanks the SKU text.
                JSONArray skus = JSON.parseArray(item.getMerchant_goods_sku_json_cn());
                for (int j = 0; j < skus.size(); j++) {
                    propName += skus.getJSONObject(j).getString("k") + ":" + skus.getJSONObject(j).getString("v") + " ";
                }
                viewHolder.tv_me_orders_content_sku.setText(propName);
            } catch (Exception e) {
                LogUtils.e("parse sku error");
                viewHolder.tv_me_orders_content_sku.setText("");
            }
        }

        /**
         * Footer buttons follow the order status. 1 shows orderCancel and orderPayment, but hides
         * the row when order_payment_status is 2. 2 hides the row. 3 shows showLogistics and
         * orderRefund; 4 shows showLogistics and orderReview; 5 shows showLogistics and
         * orderDelete. 6 and 7 show only a left orderDelete. Any other status leaves the holder's
         * earlier state.
         */
        public void bindFooter(OrderSectionFooter viewHolder) {
            this.bindClick(viewHolder.btn_me_orders_footer_button_left, viewHolder);
            this.bindClick(viewHolder.btn_me_orders_footer_button_right, viewHolder);
            OrderListItem item = fragment.listLoader.getItems().get(viewHolder.sectionIndex);
            switch (item.getStatus()) {
                case 1:
                    // A holder can be bound to different orders in turn, so each branch sets the
                    // background, text color and visibility of every button it shows.
                    viewHolder.btn_me_orders_footer_button_right.setBackgroundResource(R.drawable.bg_btn_theme);
                    viewHolder.btn_me_orders_footer_button_right.setTextColor(ResourceUtils.getColor(R.color.theme_font_color));
                    if (item.getOrder_payment_status() == 2) {
                        // A payment status of 2 hides the row and both buttons, matching the
                        // paymentOverDue header text.
                        viewHolder.ly_me_orders_footer_button.setVisibility(View.GONE);
                        viewHolder.btn_me_orders_footer_button_left.setVisibility(View.GONE);
                        viewHolder.btn_me_orders_footer_button_right.setVisibility(View.GONE);
                    } else {
                        viewHolder.ly_me_orders_footer_button.setVisibility(View.VISIBLE);
                        viewHolder.btn_me_orders_footer_button_left.setVisibility(View.VISIBLE);
                        viewHolder.btn_me_orders_footer_button_right.setVisibility(View.VISIBLE);
                    }
                    viewHolder.btn_me_orders_footer_button_left.setText(R.string.orderCancel);
                    viewHolder.btn_me_orders_footer_button_right.setText(R.string.orderPayment);
                    break;
                case 2:
                    // Only the row is hidden here; the buttons inside keep their previous text and
                    // visibility, but none of it can be seen.
                    viewHolder.ly_me_orders_footer_button.setVisibility(View.GONE);
                    break;
                case 3:
                    viewHolder.ly_me_orders_footer_button.setVisibility(View.VISIBLE);
                    viewHolder.btn_me_orders_footer_button_left.setVisibility(View.VISIBLE);
                    viewHolder.btn_me_orders_footer_button_right.setVisibility(View.VISIBLE);
                    viewHolder.btn_me_orders_footer_button_right.setBackgroundResource(R.drawable.bg_btn_theme);
                    viewHolder.btn_me_orders_footer_button_right.setTextColor(ResourceUtils.getColor(R.color.theme_font_color));
                    viewHolder.btn_me_orders_footer_button_left.setText(R.string.showLogistics);
                    viewHolder.btn_me_orders_footer_button_right.setText(R.string.orderRefund);
                    break;
                case 4:
                    viewHolder.ly_me_orders_footer_button.setVisibility(View.VISIBLE);
                    viewHolder.btn_me_orders_footer_button_left.setVisibility(View.VISIBLE);
                    viewHolder.btn_me_orders_footer_button_right.setVisibility(View.VISIBLE);
                    viewHolder.btn_me_orders_footer_button_right.setBackgroundResource(R.drawable.bg_btn_theme);
                    viewHolder.btn_me_orders_footer_button_right.setTextColor(ResourceUtils.getColor(R.color.theme_font_color));
                    viewHolder.btn_me_orders_footer_button_left.setText(R.string.showLogistics);
                    viewHolder.btn_me_orders_footer_button_right.setText(R.string.orderReview);
                    break;
                case 5:
                    viewHolder.ly_me_orders_footer_button.setVisibility(View.VISIBLE);
                    viewHolder.btn_me_orders_footer_button_left.setVisibility(View.VISIBLE);
                    viewHolder.btn_me_orders_footer_button_right.setVisibility(View.VISIBLE);
                    viewHolder.btn_me_orders_footer_button_right.setBackgroundResource(R.drawable.bg_btn_border);
                    // Status 5 pairs the border background with a color state list instead of a
                    // single color.
                    viewHolder.btn_me_orders_footer_button_right.setTextColor(ResourceUtils.getColorStateList(R.color.theme_gray_deep));
                    viewHolder.btn_me_orders_footer_button_left.setText(R.string.showLogistics);
                    viewHolder.btn_me_orders_footer_button_right.setText(R.string.orderDelete);
                    break;
                case 6:
                case 7:
                    viewHolder.ly_me_orders_footer_button.setVisibility(View.VISIBLE);
                    viewHolder.btn_me_orders_footer_button_left.setVisibility(View.VISIBLE);
                    // Only the left button shows, relabeled orderDelete, and onClick sends its
                    // clicks for statuses 6 and 7 to showDeleteConfirm.
                    viewHolder.btn_me_orders_footer_button_right.setVisibility(View.GONE);
                    viewHolder.btn_me_orders_footer_button_left.setText(R.string.orderDelete);
                    break;
            }
            // A free tax or free shipping flag strikes through the shown amount. The else branches
            // clear the mark so it does not remain from a previous order.
            if (item.isFree_tax()) {
                viewHolder.tv_me_orders_footer_tax_price.applyStrikeThrough();
            } else {
                viewHolder.tv_me_orders_footer_tax_price.clearStrikeThrough();
            }
            if (item.isFree_shipping()) {
                viewHolder.tv_me_orders_footer_ship_price.applyStrikeThrough();
            } else {
                viewHolder.tv_me_orders_footer_ship_price.clearStrikeThrough();
            }
            viewHolder.tv_me_orders_footer_ship_price.setText(DataUtils.formatDecimal(item.getTransport_fee(), 2));
            viewHolder.tv_me_orders_footer_tax_price.setText(DataUtils.formatDecimal(item.getTax_fee(), 2));
            viewHolder.tv_me_orders_footer_total_price.setText(DataUtils.formatDecimal(item.getTotal_fee(), 2));
            // Only the last section hides its divider; with 4 orders, section 3 has none and
            // sections 0 to 2 show one.
            if (viewHolder.sectionIndex == this.getSectionCount() - 1) {
                viewHolder.v_divider.setVisibility(View.GONE);
            } else {
                viewHolder.v_divider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onBindHeaderViewHolder(MYDefaultViewHolder leadingView) {

        }

        public void onDataChanged() {

        }

        /**
         * The casts in these forwarding hooks assume each holder came from the matching create
         * method: footers from createFooter, items from createContent, and headers from
         * createHeader.
         */
        @Override
        public MYSectionViewHolder createFooterViewHolder(ViewGroup parent) {
            return createFooter(parent);
        }

        @Override
        public MYSectionViewHolder createItemViewHolder(ViewGroup parent) {
            return createContent(parent);
        }

        @Override
        public void bindFooterViewHolder(MYSectionViewHolder viewHolder) {
            bindFooter((OrderSectionFooter) viewHolder);
        }

        @Override
        public void bindItemViewHolder(MYSectionViewHolder viewHolder) {
            bindContent((OrderSectionContent) viewHolder);
        }

        @Override
        public MYSectionViewHolder createHeaderViewHolder(ViewGroup parent) {
            return createHeader(parent);
        }

        @Override
        public void bindHeaderViewHolder(MYSectionViewHolder viewHolder) {
            bindHeader((OrderSectionHeader) viewHolder);
        }

        /**
         * Each clicked view's tag must hold its section holder. The outer switch picks by view id
         * and the inner switches by status, following the labels bindFooter set. The left button
         * cancels for 1, opens logistics by order_transport_id for 3 to 5, and deletes for 6 and
         * 7. The right button opens the pay panel for 1, refund for 3, detail for 4 and delete for
         * 5. Status 2 triggers no footer action.
         */
        @Override
        public void onClick(View v) {
            MYSectionViewHolder viewHolder = (MYSectionViewHolder) v.getTag();
            OrderListItem item = fragment.listLoader.getItems().get(viewHolder.sectionIndex);
            switch (v.getId()) {
                case R.id.iv_me_orders_header_shop_icon:
                case R.id.tv_me_orders_header_shop_name:
                    ActivityUtils.startActivity(fragment.getActivity(), ShopDetailActivity.class, new ParamsBuilder().putBundle(KeyConstant.shopId, item.getMerchant_shop().getId()).toBundle());
                    break;
                case R.id.ly_me_orders_content:
                    OrderApi.openDetail(fragment.getActivity(), item.getId());
                    break;
                case R.id.btn_me_orders_footer_button_left:
                    switch (item.getStatus()) {
                        case 1:
                            OrderApi.showCancelConfirm(fragment, item.getId(), resultListener);
                            break;
                        case 3:
                            OrderApi.openTransport(fragment.getActivity(), item.getOrder_transport_id());
                            break;
                        case 4:
                            OrderApi.openTransport(fragment.getActivity(), item.getOrder_transport_id());
                            break;
                        case 5:
                            OrderApi.openTransport(fragment.getActivity(), item.getOrder_transport_id());
                            break;
                        case 6:
                        case 7:
                            OrderApi.showDeleteConfirm(fragment, item.getId(), resultListener);
                            break;
                    }
                    break;
                case R.id.btn_me_orders_footer_button_right:
                    switch (item.getStatus()) {
                        case 1:
                            ((BasePaymentActivity) fragment.getActivity()).showPayPanel(item.getId());
                            break;
                        case 3:
                            OrderApi.showRefundConfirm(fragment, item.getId(), resultListener);
                            break;
                        case 4:
                            // The orderReview button opens the order detail screen.
                            OrderApi.openDetail(fragment.getActivity(), item.getId());
                            break;
                        case 5:
                            OrderApi.showDeleteConfirm(fragment, item.getId(), resultListener);
                            break;
                    }
                    break;
            }
        }
    }
