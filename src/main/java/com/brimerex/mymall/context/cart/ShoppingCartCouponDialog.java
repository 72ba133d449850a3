/*
 * Shows a bottom dialog listing coupons for one merchant shop and lets the user claim them. The
 * constructor binds the views, sets up CouponAdapter over the coupons array, and wires both the
 * close button and the content view to dismiss the dialog. The adapter renders each coupon's name
 * and title with a claim button. A click marks the coupon claimed at once, then sends the claim
 * request and reverts the mark if the server rejects it.
 */
package com.brimerex.mymall.context.cart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.entities.CouponShopListItem;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYBottomDialog;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYSimpleListView;
import com.dradera.api.appwidget.list.MYSimpleListViewAdapter;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.utils.ResourceUtils;

public class ShoppingCartCouponDialog extends MYBottomDialog {
    @Bind(R.id.lv_list)
    MYSimpleListView lv_list;
    @Bind(R.id.btn_shopping_cart_coupon_dialog_close)
    Button btn_shopping_cart_coupon_dialog_close;

    /**
     * Shared with the adapter by index: holder.position selects the entry for each row.
     */
    CouponShopListItem[] coupons;
    int merchantShopId;
    ShoppingCartFragment fragment;

    public ShoppingCartCouponDialog(ShoppingCartFragment fragment, CouponShopListItem[] coupons, int merchantShopId) {
        super(fragment.getActivity(), R.layout.shopping_cart_coupon_dialog, 2131558654);
        this.fragment = fragment;
        this.coupons = coupons;
        this.merchantShopId = merchantShopId;

        // Binding must happen before lv_list and the close button are used below.
        ButterKnife.bind(this, getContentView());

        CouponAdapter adapter = new CouponAdapter();
        // The list is fixed, so paging is switched off and onLoadMore stays empty.
        adapter.loadMoreEnabled = false;
        lv_list.setAdapter(adapter);

        btn_shopping_cart_coupon_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        // A tap on the content view that no child consumes also closes the dialog.
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    class CouponAdapter extends MYSimpleListViewAdapter<CouponHolder> {
        @Override
        public void onClick(View v) {
            // Only views given a CouponHolder tag through bindClick are handled; other clicks are
            // ignored.
            if (v.getTag() == null || !(v.getTag() instanceof CouponHolder)) return;
            CouponHolder holder = (CouponHolder) v.getTag();
            final CouponShopListItem item = coupons[holder.position];
            switch (v.getId()) {
                case R.id.btn_shopping_cart_coupon_dialog_item:
                    // The coupon is marked claimed before the request so the button disables at
                    // once, and while it is disabled a second tap cannot resend.
                    item.setIsGet(true);
                    notifyDataChanged();

                    HttpEngine.getInstance().send(
                            new HttpJsonRequester(UrlConstant.couponReceiveUrl + UserUtils.getToken(),
                                    new ParamsBuilder().put("coupon_schema_id", item.getCoupon_schema_id())
                                            .put("merchant_shop_id", merchantShopId).build(),
                                    new HttpListener<JSONObject>() {
                                        @Override
                                        public void onError(boolean success, int errorCode, String info, JSONObject jsonObject) {
                                            // Only a non-zero errorCode undoes the early mark and
                                            // shows the server's message; success needs no further
                                            // change.
                                            if (errorCode != 0) {
                                                MYToast.show(info);
                                                item.setIsGet(false);
                                                notifyDataChanged();
                                            }
                                        }
                                    }), fragment);
                    break;
            }
        }

        @Override
        public CouponHolder createViewHolder(View root) {
            return new CouponHolder(root);
        }

        @Override
        public void onBindItemViewHolder(CouponHolder holder) {
            CouponShopListItem item = coupons[holder.position];
            // A null entry leaves the row's views as they were last bound.
            if (item == null) return;

            holder.tv_shopping_cart_coupon_dialog_item.setText(item.getName() + "-" + item.getTitle());
            bindClick(holder.btn_shopping_cart_coupon_dialog_item, holder);

            // Unclaimed coupons get an enabled get button and claimed ones a disabled got button,
            // so the button follows isGet on every rebind.
            if (!item.isGet()) {
                holder.btn_shopping_cart_coupon_dialog_item.setEnabled(true);
                holder.btn_shopping_cart_coupon_dialog_item.setText(ResourceUtils.getString(R.string.coupon_btn_get));
            } else {
                holder.btn_shopping_cart_coupon_dialog_item.setEnabled(false);
                holder.btn_shopping_cart_coupon_dialog_item.setText(ResourceUtils.getString(R.string.coupon_btn_got));
            }
        }

        @Override
        public void onLoadMore() {

        }

        @Override
        public int getContentCount() {
            // A null array yields an empty list.
            return coupons == null ? 0 : coupons.length;
        }
    }

    class CouponHolder extends MYDefaultViewHolder {
        @Bind(R.id.btn_shopping_cart_coupon_dialog_item)
        Button btn_shopping_cart_coupon_dialog_item;
        @Bind(R.id.tv_shopping_cart_coupon_dialog_item)
        TextView tv_shopping_cart_coupon_dialog_item;

        public CouponHolder(View root) {
            super(root);
        }
    }
}
