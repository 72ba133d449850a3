/*
 * Shows one order's detail screen. The order id comes from the launching intent, the order is
 * fetched again each time the screen resumes, and the response decides which texts, time lines,
 * buttons and per-goods rows appear. initView checks the id and wires the fixed click targets.
 * onResume posts the request and, on success, stores the Order and calls showOrderDetail, which
 * fills the views and finishes with hideInvalidTimes. onClick routes taps by view id and order
 * status to other screens or OrderApi dialogs, and those dialogs report back through
 * refreshListener, which reruns the fetch.
 */
package com.brimerex.mymall.context.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYMiddleLineText;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.base.BasePaymentActivity;
import com.brimerex.mymall.context.comment.CommentOrderActivity;
import com.brimerex.mymall.context.comment.CommentRefundApplyActivity;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.context.message.MeMessageDetailActivity;
import com.brimerex.mymall.context.order.api.OrderApi;
import com.brimerex.mymall.context.refund.RefundDetailActivity;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.entities.CouponShopListItem;
import com.brimerex.mymall.entities.GoodsOrderItem;
import com.brimerex.mymall.entities.Order;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpObjectListener;
import com.dradera.api.http.HttpObjectRequester;
import com.dradera.api.listener.ResultListener;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;
import com.dradera.api.utils.ResourceUtils;

/**
 * Extends BasePaymentActivity for the pay panel and its onPayResult callback, and is itself the
 * click listener for every tappable view except the navigation bar's back action.
 */
public class OrderDetailActivity extends BasePaymentActivity implements View.OnClickListener {

    /**
     * Bound by ButterKnife from the ids in the annotations; package-visible so the binder can
     * assign them directly.
     */
    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;
    @Bind(R.id.tv_me_orders_detail_header_title)
    TextView tv_me_orders_detail_header_title;
    @Bind(R.id.tv_me_orders_detail_header_sub)
    TextView tv_me_orders_detail_header_sub;
    @Bind(R.id.tv_me_orders_detail_address_name)
    TextView tv_me_orders_detail_address_name;
    @Bind(R.id.tv_me_orders_detail_address_phone)
    TextView tv_me_orders_detail_address_phone;
    @Bind(R.id.tv_me_orders_detail_address_detail)
    TextView tv_me_orders_detail_address_detail;
    @Bind(R.id.tv_me_orders_header_shop_name)
    TextView tv_me_orders_header_shop_name;
    @Bind(R.id.iv_me_orders_header_shop_icon)
    ImageView iv_me_orders_header_shop_icon;
    @Bind(R.id.tv_me_orders_header_status)
    TextView tv_me_orders_header_status;
    @Bind(R.id.ly_me_orders_detail_goods)
    LinearLayout ly_me_orders_detail_goods;
    /**
     * MYMiddleLineText rather than TextView, so the amount can be struck through when the order
     * waives tax or shipping.
     */
    @Bind(R.id.tv_me_orders_footer_tax_price)
    MYMiddleLineText tv_me_orders_footer_tax_price;
    @Bind(R.id.tv_me_orders_footer_ship_price)
    MYMiddleLineText tv_me_orders_footer_ship_price;
    @Bind(R.id.tv_me_orders_footer_goods_price)
    TextView tv_me_orders_footer_goods_price;
    @Bind(R.id.tv_me_orders_footer_coupon_desc)
    TextView tv_me_orders_footer_coupon_desc;
    @Bind(R.id.tv_me_orders_footer_coupon_price)
    TextView tv_me_orders_footer_coupon_price;
    @Bind(R.id.tv_me_orders_footer_warehouse)
    TextView tv_me_orders_footer_warehouse;
    @Bind(R.id.v_me_orders_footer_coupon_arrow)
    ImageView v_me_orders_footer_coupon_arrow;
    @Bind(R.id.tv_me_orders_footer_total_price)
    TextView tv_me_orders_footer_total_price;
    @Bind(R.id.tv_me_orders_detail_create_at)
    TextView tv_me_orders_detail_create_at;
    @Bind(R.id.tv_me_orders_detail_pay_at)
    TextView tv_me_orders_detail_pay_at;
    @Bind(R.id.tv_me_orders_detail_code)
    TextView tv_me_orders_detail_code;
    @Bind(R.id.tv_me_orders_detail_ship_at)
    TextView tv_me_orders_detail_ship_at;
    @Bind(R.id.tv_me_orders_detail_receive_at)
    TextView tv_me_orders_detail_receive_at;
    @Bind(R.id.tv_me_orders_detail_finish_at)
    TextView tv_me_orders_detail_finish_at;
    @Bind(R.id.tv_me_orders_detail_close_at)
    TextView tv_me_orders_detail_close_at;
    @Bind(R.id.ly_me_orders_detail_service)
    LinearLayout ly_me_orders_detail_service;
    @Bind(R.id.ly_me_orders_detail_bottom)
    LinearLayout ly_me_orders_detail_bottom;
    @Bind(R.id.btn_me_orders_detail_left)
    Button btn_me_orders_detail_left;
    @Bind(R.id.btn_me_orders_detail_right)
    Button btn_me_orders_detail_right;
    /**
     * Null until the first successful fetch in onResume; showOrderDetail, the find helpers and
     * onClick all read it, so they depend on that fetch having completed.
     */
    Order order = null;
    /**
     * Order id from the intent extras, used for the fetch and the cancel, pay and confirm actions;
     * the refund and comment screens get order.getId() instead.
     */
    int orderId2 = 0;

    @Override
    public int getResID() {
        return R.layout.activity_orders_detail;
    }

    /**
     * Back on the navigation bar only finishes; the other two listener slots get null.
     */
    @Override
    public void initView(View rootView) {

        super.initView(rootView);
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null);
        Bundle params = getIntent().getExtras();
        // Only an extras bundle containing KeyConstant.orderId is accepted; a missing bundle or
        // key shows a toast and closes the screen without wiring the buttons.
        if (params != null && !(params == null || !params.containsKey(KeyConstant.orderId))) {
            orderId2 = params.getInt(KeyConstant.orderId);
            // These three targets exist for every order, so they are wired once here; the shop
            // header and goods rows are wired in showOrderDetail once data arrives.
            btn_me_orders_detail_left.setOnClickListener(this);
            btn_me_orders_detail_right.setOnClickListener(this);
            ly_me_orders_detail_service.setOnClickListener(this);
        } else {
            MYToast.show("params error, order_id cannot be null");
            finish();
        }

    }

    /**
     * Linear search returning the id of the first comment whose order_goods_id matches, or -1 when
     * the array is null, empty or has no match; callers treat any result not above zero as no
     * comment.
     */
    private int findCommentId(int order_goods_id) {
        if (order.getComments() != null) {
            if (order.getComments().length > 0) {
                for (int i = 0; i < order.getComments().length; i++) {
                    if (order_goods_id == order.getComments()[i].getOrder_goods_id()) {
                        return order.getComments()[i].getId();
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Same search over the refunds array with the same -1 result; callers test > 0, so a refund id
     * of 0 would also read as none.
     */
    private int findRefundId(int order_goods_id) {
        if (order.getRefunds() != null) {
            if (order.getRefunds().length > 0) {
                for (int i = 0; i < order.getRefunds().length; i++) {
                    if (order_goods_id == order.getRefunds()[i].getOrder_goods_id()) {
                        return order.getRefunds()[i].getId();
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Runs after every successful fetch. Every time text is set first, the status switch then
     * chooses visibilities, and hideInvalidTimes runs last so it can hide lines the switch has
     * just made visible.
     */
    final void showOrderDetail() {
        tv_me_orders_detail_create_at.setText(String.format(getString(R.string.wait_pay_order_detail_create), DataUtils.formatDateTime(order.getCreate_at())));
        tv_me_orders_detail_code.setText(String.format(getString(R.string.wait_pay_order_detail_code), order.getCode()));
        tv_me_orders_detail_finish_at.setText(String.format(getString(R.string.order_detail_finish), DataUtils.formatDateTime(order.getFinish_at())));
        // Status 7 fills the close line from cancel_at and every other status from close_at; only
        // 6 and 7 later force that line visible.
        if (order.getStatus() == 7) {
            tv_me_orders_detail_close_at.setText(String.format(getString(R.string.order_detail_close), DataUtils.formatDateTime(order.getCancel_at())));
        } else {
            tv_me_orders_detail_close_at.setText(String.format(getString(R.string.order_detail_close), DataUtils.formatDateTime(order.getClose_at())));
        }
        tv_me_orders_detail_pay_at.setText(String.format(getString(R.string.order_detail_pay), DataUtils.formatDateTime(order.getPayment_at())));
        tv_me_orders_detail_ship_at.setText(String.format(getString(R.string.order_detail_transport), DataUtils.formatDateTime(order.getTransport_at())));
        tv_me_orders_detail_receive_at.setText(String.format(getString(R.string.order_detail_signature), DataUtils.formatDateTime(order.getSignature_at())));

        // Status picks the header texts, the bottom bar and the visible time lines: 1 uses the
        // wait_pay strings, 2 wait_ship, 3 wait_receive, 4 and 5 the finish strings, 6 and 7 the
        // cancel strings; any other value leaves the layout as it is.
        switch (order.getStatus()) {
            case 1:
                // 订单支付状态为 2 时显示为异常订单
                if (order.getOrder_payment_status() == 2) {
                    // This branch hides the bottom bar, so neither pay nor cancel can be tapped.
                    tv_me_orders_header_status.setText(R.string.order_status_error);
                    tv_me_orders_detail_header_title.setText(R.string.order_status_error);
                    tv_me_orders_detail_header_sub.setVisibility(View.GONE);
                    tv_me_orders_detail_code.setVisibility(View.VISIBLE);
                    ly_me_orders_detail_bottom.setVisibility(View.GONE);
                } else {
                    // A normal unpaid order keeps the bottom bar with the layout's button texts,
                    // which onClick maps to cancel on the left and pay on the right.
                    tv_me_orders_header_status.setText(R.string.wait_pay_order_status);
                    tv_me_orders_detail_header_title.setText(R.string.wait_pay_order_detail_tips);
                    tv_me_orders_detail_header_sub.setVisibility(View.VISIBLE);
                    // The divisor 1000*60*60 treats the remaining time as milliseconds, so
                    // 7,200,000 gives 2 as the first format argument, then the minutes past the
                    // hour. Zero or negative hides the sub line instead of showing a countdown.
                    Long timeLong = DataUtils.getMillisFromNow(order.getPayment_expire_at());
                    if (timeLong > 0) {
                        tv_me_orders_detail_header_sub.setText(String.format(getString(R.string.order_expire),
                                timeLong / (1000 * 60 * 60), (timeLong / (1000 * 60)) % 60));
                    } else {
                        tv_me_orders_detail_header_sub.setVisibility(View.GONE);
                    }
                    tv_me_orders_detail_code.setVisibility(View.VISIBLE);
                    ly_me_orders_detail_bottom.setVisibility(View.VISIBLE);
                }
                break;
            // Status 2 hides the bottom bar, so no bottom action can be tapped.
            case 2:
                tv_me_orders_header_status.setText(R.string.wait_ship_order_status);
                tv_me_orders_detail_header_title.setText(R.string.wait_ship_order_detail_tips);
                tv_me_orders_detail_header_sub.setVisibility(View.GONE);

                ly_me_orders_detail_bottom.setVisibility(View.GONE);

                tv_me_orders_detail_code.setVisibility(View.VISIBLE);
                tv_me_orders_detail_pay_at.setVisibility(View.VISIBLE);
                break;
            case 3:
                // The default header text is replaced only when order_transport_status is 2; the
                // same test enables the per-goods refund buttons further down.
                tv_me_orders_header_status.setText(R.string.wait_receive_order_status);
                if (order.getOrder_transport_status() == 2) {
                    tv_me_orders_header_status.setText(R.string.wait_receive_order_status_short);
                    tv_me_orders_detail_header_title.setText(R.string.wait_receive_order_detail_tips);
                    tv_me_orders_detail_header_sub.setVisibility(View.VISIBLE);
                    // Same hour and minute split as the payment countdown, counted to
                    // finish_expire_at; 90,000,000 ms left gives 25 and 0.
                    Long timeLong = DataUtils.getMillisFromNow(order.getFinish_expire_at());
                    if (timeLong > 0) {
                        tv_me_orders_detail_header_sub.setText(String.format(getString(R.string.order_auto_receive),
                                timeLong / (1000 * 60 * 60), (timeLong / (1000 * 60)) % 60));
                    } else {
                        tv_me_orders_detail_header_sub.setVisibility(View.GONE);
                    }
                } else {
                    tv_me_orders_detail_header_title.setText(R.string.wait_ship_order_detail_tips_short);
                    tv_me_orders_detail_header_sub.setVisibility(View.GONE);
                }

                ly_me_orders_detail_bottom.setVisibility(View.VISIBLE);
                tv_me_orders_detail_code.setVisibility(View.VISIBLE);
                tv_me_orders_detail_pay_at.setVisibility(View.VISIBLE);

                // Relabels both buttons; onClick sends the left one to logistics and the right one
                // to OrderApi.showRefundConfirm.
                btn_me_orders_detail_left.setText(getString(R.string.order_check_logistics));
                btn_me_orders_detail_right.setText(getString(R.string.order_receive));
                break;
            // Statuses 4 and 5 set the same views and differ only in the per-goods buttons: 4
            // offers comments, while 5 falls to the default that hides them.
            case 4:
                tv_me_orders_header_status.setText(R.string.order_status_finish);
                tv_me_orders_detail_header_title.setText(R.string.order_status_finish);
                tv_me_orders_detail_header_sub.setVisibility(View.GONE);

                ly_me_orders_detail_bottom.setVisibility(View.VISIBLE);
                tv_me_orders_detail_code.setVisibility(View.VISIBLE);
                tv_me_orders_detail_pay_at.setVisibility(View.VISIBLE);
                tv_me_orders_detail_ship_at.setVisibility(View.VISIBLE);
                tv_me_orders_detail_receive_at.setVisibility(View.VISIBLE);
                tv_me_orders_detail_finish_at.setVisibility(View.VISIBLE);
                btn_me_orders_detail_right.setVisibility(View.GONE);
                btn_me_orders_detail_left.setText(getString(R.string.order_check_logistics));
                break;
            case 5:
                tv_me_orders_header_status.setText(R.string.order_status_finish);
                tv_me_orders_detail_header_title.setText(R.string.order_status_finish);
                tv_me_orders_detail_header_sub.setVisibility(View.GONE);

                ly_me_orders_detail_bottom.setVisibility(View.VISIBLE);
                tv_me_orders_detail_code.setVisibility(View.VISIBLE);
                tv_me_orders_detail_pay_at.setVisibility(View.VISIBLE);
                tv_me_orders_detail_ship_at.setVisibility(View.VISIBLE);
                tv_me_orders_detail_receive_at.setVisibility(View.VISIBLE);
                tv_me_orders_detail_finish_at.setVisibility(View.VISIBLE);

                ly_me_orders_detail_bottom.setVisibility(View.VISIBLE);

                btn_me_orders_detail_right.setVisibility(View.GONE);
                btn_me_orders_detail_left.setText(getString(R.string.order_check_logistics));
                break;
            // 6 and 7 share one branch; the close line is forced visible here, but
            // hideInvalidTimes can still hide it.
            case 7:
            case 6:
                tv_me_orders_header_status.setText(R.string.order_status_cancel);
                tv_me_orders_detail_header_title.setText(R.string.order_status_cancel);
                tv_me_orders_detail_header_sub.setVisibility(View.GONE);

                ly_me_orders_detail_bottom.setVisibility(View.GONE);

                tv_me_orders_detail_close_at.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Shop name is read without a null check, so the response must carry a merchant shop.
        tv_me_orders_header_shop_name.setText(order.getMerchant_shop().getName());

        // Address lines are filled only when an address is present; the detail line joins region
        // and address with no separator.
        if (order.getAddress() != null) {
            tv_me_orders_detail_address_name.setText(order.getAddress().getRecipient_cn());
            tv_me_orders_detail_address_phone.setText(order.getAddress().getMobile());
            tv_me_orders_detail_address_detail.setText(order.getAddress().getRegion_cn() + order.getAddress().getAddress_cn());
        }

        tv_me_orders_header_shop_name.setOnClickListener(this);
        iv_me_orders_header_shop_icon.setOnClickListener(this);

        // Emptied first because each resume fetches and renders again; without this, rows would
        // pile up every time the screen comes back.
        ly_me_orders_detail_goods.removeAllViews();
        GoodsOrderItem item;
        for (int i = 0; i < order.getOrder_goods().length; i++) {
            item = order.getOrder_goods()[i];
            // Inflated with attachToRoot false so the container's layout params apply; the row is
            // added explicitly at the end of the iteration.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_orders_detail_goods_section, ly_me_orders_detail_goods, false);
            OrderSectionContent content = new OrderSectionContent(itemView);
            // The row carries its holder as tag and the holder carries the index, so onClick can
            // find the goods item again in order_goods.
            content.position = i;
            content.ly_me_orders_content.setTag(content);
            content.ly_me_orders_content.setOnClickListener(this);
            content.iv_me_orders_content_logo.setImage(item.getMerchant_goods_sku_picture_url());
            content.tv_me_orders_content_name.setText(item.getName_cn());
            content.tv_goods_price.setText("￥" + DataUtils.formatDecimal(item.getPrice(), 2));
            content.tv_me_orders_content_num.setText("x" + item.getQuantity());

            // Status 3 with order_transport_status 2 shows either refund apply or refund check;
            // status 3 otherwise leaves the button as inflated; status 4 shows comment, or a
            // disabled label once a comment exists; all other statuses hide it. The item is set as
            // tag only where the button is clickable.
            switch (order.getStatus()) {
                case 3:
                    if (order.getOrder_transport_status() == 2) {
                        content.btn_me_orders_content.setVisibility(View.VISIBLE);
                        if (findRefundId(item.getId()) > 0) {
                            content.btn_me_orders_content.setText(getString(R.string.order_detail_refund_check));
                        } else {
                            content.btn_me_orders_content.setText(getString(R.string.order_detail_refund));
                        }
                        content.btn_me_orders_content.setTag(item);
                        content.btn_me_orders_content.setOnClickListener(this);
                    }
                    break;
                case 4:
                    content.btn_me_orders_content.setVisibility(View.VISIBLE);
                    if (findCommentId(item.getId()) > 0) {
                        content.btn_me_orders_content.setText(getString(R.string.order_comment_checked));
                        content.btn_me_orders_content.setEnabled(false);
                    } else {
                        content.btn_me_orders_content.setText(getString(R.string.order_comment));
                        content.btn_me_orders_content.setTag(item);
                        content.btn_me_orders_content.setOnClickListener(this);
                    }
                    break;
                default:
                    content.btn_me_orders_content.setVisibility(View.GONE);
                    break;

            }
            try {
                // The SKU JSON is an array of objects with k and v;
                // [{"k":"Color","v":"Red"},{"k":"Size","v":"M"}] becomes "Color:Red Size:M " with
                // a trailing space. Any exception while parsing or reading blanks the line instead
                // of failing the screen.
                JSONArray skuJsonArray = JSON.parseArray(item.getMerchant_goods_sku_json_cn());
                String sku = "";
                for (int m = 0; m < skuJsonArray.size(); m++) {
                    sku += (skuJsonArray.getJSONObject(m).getString("k") + ":" + skuJsonArray.getJSONObject(m).getString("v") + " ");
                }
                content.tv_me_orders_content_sku.setText(sku);
            } catch (Exception e) {
                LogUtils.e("parse sku error");
                content.tv_me_orders_content_sku.setText("");
            }

            ly_me_orders_detail_goods.addView(itemView);
        }
        // A waived fee still shows its amount, struck through; the else branches clear a strike
        // left from an earlier render.
        if (order.isFree_tax()) {
            tv_me_orders_footer_tax_price.applyStrikeThrough();
        } else {
            tv_me_orders_footer_tax_price.clearStrikeThrough();
        }
        if (order.isFree_shipping()) {
            tv_me_orders_footer_ship_price.applyStrikeThrough();
        } else {
            tv_me_orders_footer_ship_price.clearStrikeThrough();
        }
        // Categories 1 and 3 share the bonded text and 2 gets the immediate one; any other value
        // leaves the text unchanged.
        switch (order.getWarehouse_category()) {
            case 1:
            case 3:
                tv_me_orders_footer_warehouse.setText(getString(R.string.order_time_bonded));
                break;
            case 2:
                tv_me_orders_footer_warehouse.setText(getString(R.string.order_time_now));
                break;
            default:
                break;
        }
        // All four amounts use order_price with two decimals; the total shown is the server's
        // total_fee, not a sum computed here.
        tv_me_orders_footer_tax_price.setText(getString(R.string.order_price, DataUtils.formatDecimal(order.getTax_fee(), 2)));
        tv_me_orders_footer_ship_price.setText(getString(R.string.order_price, DataUtils.formatDecimal(order.getTransport_fee(), 2)));
        tv_me_orders_footer_goods_price.setText(getString(R.string.order_price, DataUtils.formatDecimal(order.getGoods_fee(), 2)));
        tv_me_orders_footer_total_price.setText(getString(R.string.order_price, DataUtils.formatDecimal(order.getTotal_fee(), 2)));

        v_me_orders_footer_coupon_arrow.setVisibility(View.GONE);

        // Without a coupon, the description says none is used and the amount is hidden; with one,
        // it shows the coupon's name and the order's coupon_fee as a negative amount.
        CouponShopListItem couponBase = order.getCoupon();
        if (couponBase == null) {
            tv_me_orders_footer_coupon_desc.setText(ResourceUtils.getString(R.string.order_coupon_dont_use));
            tv_me_orders_footer_coupon_price.setVisibility(View.GONE);
        } else {
            tv_me_orders_footer_coupon_desc.setText(couponBase.getName());
            tv_me_orders_footer_coupon_price.setText("-￥" + DataUtils.formatDecimal(order.getCoupon_fee(), 2));
            tv_me_orders_footer_coupon_price.setVisibility(View.VISIBLE);
        }

        hideInvalidTimes();
    }

    // hide those time view if its value is invalidate
    private void hideInvalidTimes() {
        // The compareTo test holds when the raw string sorts before the literal, such as a
        // zero-filled timestamp, so that line is hidden just like one with empty text. Raw order
        // fields are compared, not the formatted text, and nothing here makes a line visible
        // again.
        if (TextUtils.isEmpty(tv_me_orders_detail_create_at.getText()) || "2016".compareTo(order.getCreate_at()) > 0) {
            tv_me_orders_detail_create_at.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(tv_me_orders_detail_finish_at.getText()) || "2016".compareTo(order.getFinish_at()) > 0) {
            tv_me_orders_detail_finish_at.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(tv_me_orders_detail_close_at.getText()) || "2016".compareTo(order.getClose_at()) > 0) {
            tv_me_orders_detail_close_at.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(tv_me_orders_detail_pay_at.getText()) || "2016".compareTo(order.getPayment_at()) > 0) {
            tv_me_orders_detail_pay_at.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(tv_me_orders_detail_ship_at.getText()) || "2016".compareTo(order.getTransport_at()) > 0) {
            tv_me_orders_detail_ship_at.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(tv_me_orders_detail_receive_at.getText()) || "2016".compareTo(order.getSignature_at()) > 0) {
            tv_me_orders_detail_receive_at.setVisibility(View.GONE);
        }
    }

    /**
     * Routes taps by view id. Every branch reads order, so taps only make sense after the first
     * fetch has set it. All per-goods buttons share one id and carry their GoodsOrderItem as tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_me_orders_content:
                switch (order.getStatus()) {
                    case 3:
                        GoodsOrderItem item = (GoodsOrderItem) v.getTag();
                        // If a refund exists for the item, this opens its detail by refund id;
                        // otherwise it opens the refund application with the order id and the item
                        // as JSON. The lookup runs twice, once to test and once for the extra.
                        if (findRefundId(item.getId()) > 0) {
                            ActivityUtils.startActivity(getActivity(), RefundDetailActivity.class, new ParamsBuilder().putExtra(KeyConstant.refundId, findRefundId(item.getId())).buildBundle());
                        } else {
                            ActivityUtils.startActivity(getActivity(), CommentRefundApplyActivity.class, new ParamsBuilder().putExtra(KeyConstant.orderId, order.getId())
                                    .putExtra(KeyConstant.commentGoodsInfo, JSON.toJSONString(item)).buildBundle());
                        }
                        break;
                    case 4:
                        // The comment screen gets the order id and the tagged item as JSON; the
                        // tag is set only on enabled comment buttons.
                        ActivityUtils.startActivity(getActivity(), CommentOrderActivity.class, new ParamsBuilder().putExtra(KeyConstant.orderId, order.getId())
                                .putExtra(KeyConstant.commentGoodsInfo, JSON.toJSONString(v.getTag())).buildBundle());
                        break;
                }
                break;
            case R.id.btn_me_orders_detail_left:
                switch (order.getStatus()) {
                    // Status 1 asks to cancel and refreshes on success; 3, 4 and 5 open logistics
                    // by transport id; other statuses do nothing.
                    case 1:
                        OrderApi.showCancelConfirm(getActivity(), orderId2, refreshListener);
                        break;
                    case 3:
                        OrderApi.openTransport(getActivity(), order.getOrder_transport_id());
                        break;
                    case 4:
                    case 5:
                        OrderApi.openTransport(getActivity(), order.getOrder_transport_id());
                        break;
                }
                break;
            case R.id.btn_me_orders_detail_right:
                switch (order.getStatus()) {
                    // Status 1 opens the pay panel from BasePaymentActivity, whose outcome comes
                    // back in onPayResult; status 3 shows OrderApi.showRefundConfirm and refreshes
                    // on success.
                    case 1:
                        showPayPanel(orderId2);
                        break;
                    case 3:
                        OrderApi.showRefundConfirm(getActivity(), orderId2, refreshListener);
                        break;
                }
                break;
            case R.id.ly_me_orders_content:
                // position indexes order_goods of the order that was last rendered; each fetch
                // rebuilds the rows with fresh positions.
                OrderSectionContent content = (OrderSectionContent) v.getTag();
                ActivityUtils.startActivity(getActivity(), GoodsDetailActivity.class, new ParamsBuilder().putExtra(KeyConstant.goodsId, order.getOrder_goods()[content.position].getMerchant_goods_id()).buildBundle());
                break;
            case R.id.tv_me_orders_header_shop_name:
            case R.id.iv_me_orders_header_shop_icon:
                // Name and icon share one handler and open the shop by its id; the service row
                // passes the same shop id to the message screen.
                ActivityUtils.startActivity(getActivity(), ShopDetailActivity.class, new ParamsBuilder().putExtra(KeyConstant.shopId, order.getMerchant_shop().getId()).buildBundle());
                break;
            case R.id.ly_me_orders_detail_service:
                ActivityUtils.startActivity(getActivity(), MeMessageDetailActivity.class, new ParamsBuilder().putExtra(KeyConstant.shopId, order.getMerchant_shop().getId()).buildBundle());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showWaitingDialog();

        // The token is appended to the URL while order_id goes in the params; the listener parses
        // the body into an Order.
        HttpObjectRequester requester = new HttpObjectRequester<>(UrlConstant.orderDetailUrl + UserUtils.getToken(), new ParamsBuilder().putParam("order_id", orderId2).buildParams(), new HttpObjectListener<Order>() {

            @Override
            public void onError(boolean b, int errorCode, String errorString, Order result, int total) {
                hideWaitingDialog();
                if (errorCode == 0) {
                    order = result;
                    showOrderDetail();
                } else {
                    MYToast.show(errorString);
                    finish();
                }
            }
        }, Order.class);
        HttpEngine.getInstance().send(requester, this);
    }

    @Override
    public void onPayResult(boolean result, int resultCode) {
        if (result) {
            ActivityUtils.startActivity(getActivity(), OrderPaySuccessActivity.class, null);
        }
    }

    /**
     * Given to the OrderApi dialogs. On errorCode 0 it calls onResume, which shows the waiting
     * dialog and fetches again; on any other code it does nothing.
     */
    private ResultListener refreshListener = new ResultListener() {
        @Override
        public void onResult(int errorCode, Object object) {
            if (errorCode == 0) {
                onResume();
            }
        }
    };
}
