/*
 * Bottom dialog that lists coupons and reports the chosen row to a SelectListener. The constructor
 * inflates the layout, binds the views, wires the two dismiss handlers and then attaches
 * CouponAdapter. The adapter reads coupons, selectedIndex and listener from this object whenever
 * it binds a row or handles a click.
 */
package com.brimerex.mymall.context.order;

import android.content.Context;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brimerex.mymall.R;
import com.brimerex.mymall.entities.CouponShopListItem;
import com.dradera.api.appwidget.MYBottomDialog;
import com.dradera.api.appwidget.list.MYSimpleListView;
import com.dradera.api.listener.SelectListener;

/**
 * 描述：订单提交优惠券列表界面
 */
public class OrderConfirmCouponDialog extends MYBottomDialog {

    @Bind(R.id.lv_list)
    MYSimpleListView lv_list;
    @Bind(R.id.btn_order_confirm_coupon_close)
    Button btn_order_confirm_coupon_close;
    /**
     * Receives the tapped row's position. It may be null, and then row taps do nothing.
     */
    SelectListener listener;
    CouponShopListItem[] coupons;
    /**
     * Position of the row drawn as checked; -1 checks none.
     */
    int selectedIndex = -1;

    /**
     * 描述：构造方法
     *
     * @param context 上下文
     * @param coupons 优惠券对象
     * @param selectedIndex 选中索引
     * @param listener 选中处理监听
     */
    public OrderConfirmCouponDialog(Context context, CouponShopListItem[] coupons, int selectedIndex, SelectListener listener) {
        super(context, R.layout.dialog_order_confirm_coupon, R.id.navigationBar);
        this.listener = listener;
        this.selectedIndex = selectedIndex;
        // Binding must come before the setOnClickListener and setAdapter calls below, because the
        // bound fields are null until then.
        ButterKnife.bind(this, getContentView());
        getContentView().setOnClickListener(new OrderConfirmCouponDialog$DismissClick(this));
        btn_order_confirm_coupon_close.setOnClickListener(new OrderConfirmCouponDialog$CloseClick(this));
        // Assigned before the adapter is created and attached, so the first row count already sees
        // this array.
        this.coupons = coupons;
        OrderConfirmCouponDialog$CouponAdapter adapter = new OrderConfirmCouponDialog$CouponAdapter(this);
        adapter.clickable = true;
        lv_list.setAdapter(adapter);
    }
}
