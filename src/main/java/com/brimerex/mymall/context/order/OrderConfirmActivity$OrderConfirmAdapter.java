/*
 * Feeds the order confirmation list with one leading address header and a single section. That
 * section has a shop-name header, one row per entry of the cart's merchant_goods array, and one
 * footer showing fees, warehouse, alert and coupon. Every bind reads state straight off the owning
 * activity (cartItem, address, feeFooter, couponIndex), so the activity must update those fields
 * before calling notifyDataChanged. The adapter is also the click listener for the address panels,
 * goods rows and coupon row. Choosing a coupon writes couponIndex and couponId back to the
 * activity, clears feeFooter and calls refreshFee so the fees are recalculated.
 */
package com.brimerex.mymall.context.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.context.address.MeAddressAddActivity;
import com.brimerex.mymall.context.address.MeAddressSelectActivity;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.entities.CouponShopListItem;
import com.brimerex.mymall.entities.GoodsCartItem;
import com.brimerex.mymall.utils.DataUtils;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYListViewSectionAdapter;
import com.dradera.api.listener.SelectListener;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;
import com.dradera.api.utils.SysUtils;

class OrderConfirmActivity$OrderConfirmAdapter extends MYListViewSectionAdapter<OrderConfirmActivity$OrderConfirmHeader,OrderSectionHeader,OrderSectionContent,OrderSectionDetailFooter> {
    /**
     * The owning screen: the source of all data the binds read, and the target of coupon
     * selections.
     */
    final OrderConfirmActivity  activity;
    OrderConfirmActivity$OrderConfirmAdapter(OrderConfirmActivity activity){
        this.activity=activity;
    }
    @Override
    public int getSectionCount() {
        return 1;
    }

    @Override
    public int getSectionItemCount(int section) {
        // The row count equals the number of goods in the cart, and bindItemViewHolder indexes the
        // same array.
        return activity.cartItem.getMerchant_goods().length;
    }

    @Override
    public int getHeaderCount(int section) {
        return 1;
    }

    @Override
    public int getLeadingCount() {
        // The single leading row is the address header built by onCreateHeaderViewHolder, separate
        // from the per-section shop header.
        return 1;
    }

    @Override
    public OrderConfirmActivity$OrderConfirmHeader onCreateHeaderViewHolder(ViewGroup parent) {
        View view= LayoutInflater.from(activity.getActivity()).inflate(R.layout.order_confirm_header,parent,false);
        return new OrderConfirmActivity$OrderConfirmHeader(activity,view);
    }

    @Override
    public OrderSectionHeader createHeaderViewHolder(ViewGroup parent) {
        View view= LayoutInflater.from(activity.getActivity()).inflate(R.layout.order_item_section_header,parent,false);

        return new OrderSectionHeader(view);
    }

    @Override
    public int getFooterCount(int section) {
        return 1;
    }

    @Override
    public OrderSectionContent createItemViewHolder(ViewGroup parent) {
        View view= LayoutInflater.from(activity.getActivity()).inflate(R.layout.order_item_section_content,parent,false);
        return new OrderSectionContent(view);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public OrderSectionDetailFooter createFooterViewHolder(ViewGroup parent) {
        View view= LayoutInflater.from(activity.getActivity()).inflate(R.layout.order_item_section_detail_footer,parent,false);
        return new OrderSectionDetailFooter(view);
    }

    @Override
    public void onBindHeaderViewHolder(OrderConfirmActivity$OrderConfirmHeader holder) {
        // Without an address the add panel replaces the details panel. The add icon and intro text
        // are changed only while addressAutoSelected is false, matching the picker-versus-add
        // choice in onClick.
        if (activity.address==null){
            holder.ry_order_confirm_address_add.setVisibility(View.VISIBLE);
            holder.ly_order_confirm_address_info.setVisibility(View.GONE);
            if (!activity.addressAutoSelected){
                holder.iv_shopping_cart_address_add.setVisibility(View.GONE);
                holder.tv_shopping_cart_address_add.setText(R.string.address_add_intro);
            }
        }else{
            holder.ry_order_confirm_address_add.setVisibility(View.GONE);
            holder.ly_order_confirm_address_info.setVisibility(View.VISIBLE);
            holder.tv_order_confirm_address_name.setText(activity.address.getRecipient_cn());
            holder.tv_order_confirm_address_card.setText(SysUtils.formatIdentity(activity.address.getRecipient_identity()));
            holder.tv_order_confirm_address_mobile.setText(activity.address.getMobile());
            holder.tv_order_confirm_address_detail.setText(activity.address.getRegion_cn()+activity.address.getAddress_cn());
        }
        // Both panels share this adapter as their listener, and onClick tells them apart by view
        // id.
        holder.ry_order_confirm_address_add.setOnClickListener(this);
        holder.ly_order_confirm_address_info.setOnClickListener(this);
    }

    @Override
    public void bindItemViewHolder(OrderSectionContent holder) {
        // holder.itemPosition indexes merchant_goods directly, so it must stay below
        // getSectionItemCount().
        GoodsCartItem sku= activity.cartItem.getMerchant_goods()[holder.itemPosition];

        holder.iv_me_orders_content_logo.setImage(sku.getPicture_thumb_url());
        holder.tv_me_orders_content_name.setText(sku.getName_cn());
        try {
            String sku_properties_json_cn="";
            // Properties arrive as a JSON array of objects with keys k and v, and each becomes
            // "k:v ". For example, [{k:Color,v:Red},{k:Size,v:M}] gives "Color:Red Size:M ". Any
            // exception while parsing or reading the array blanks the label instead of failing the
            // bind.
            JSONArray properties= JSON.parseArray(sku.getSku_properties_json_cn());
            for (int i=0;i<properties.size();i++){
                sku_properties_json_cn=sku_properties_json_cn+properties.getJSONObject(i).getString("k")+":"+properties.getJSONObject(i).getString("v")+" ";
            }

            holder.tv_me_orders_content_sku.setText(sku_properties_json_cn);
        } catch (Exception e) {
            holder.tv_me_orders_content_sku.setText("");
            LogUtils.log( "parse sku error");

        }



        holder.tv_me_orders_content_num.setText("x"+sku.getQuantity());

        // The holder is stored as the tag so onClick can recover itemPosition for the tapped row.
        holder.ly_me_orders_content.setTag(holder);
        holder.ly_me_orders_content.setOnClickListener(this);

        holder.tv_goods_price.setText("￥"+ DataUtils.formatDecimal(sku.getPrice(), 2));

    }

    @Override
    public void bindHeaderViewHolder(OrderSectionHeader holder) {
        holder.tv_me_orders_header_shop_name.setText(activity.cartItem.getMerchant_shop().getName());

        holder.tv_me_orders_header_status.setVisibility(View.GONE);
    }

    @Override
    public void bindFooterViewHolder(OrderSectionDetailFooter holder) {

        // Before a fee calculation has returned, the footer falls back to the cart's own tax,
        // goods and total figures, with shipping shown as zero. These are plain decimals, not
        // wrapped in company_money_format as the calculated figures are.
        if (activity.feeFooter==null){
            holder.tv_me_orders_footer_ship_price.setText(DataUtils.formatDecimal(0f, 2));
            // A struck-through tax figure marks tax as waived. Both branches set or clear it
            // explicitly so a reused view never keeps an old state.
            if (activity.cartItem.isFree_tax()){
                holder.tv_me_orders_footer_tax_price.applyStrikeThrough();
            } else{
                holder.tv_me_orders_footer_tax_price.clearStrikeThrough();
            }
            holder.tv_me_orders_footer_tax_price.setText(DataUtils.formatDecimal(activity.cartItem.getTax_fee(),2));
            holder.tv_me_orders_footer_goods_price.setText(DataUtils.formatDecimal(activity.cartItem.getGoods_fee(),2));
            holder.tv_me_orders_footer_total_price.setText(DataUtils.formatDecimal(activity.cartItem.getTotal_fee(),2));
        }else{
            if (activity.feeFooter.isFree_tax()){
                holder.tv_me_orders_footer_tax_price.applyStrikeThrough();
            } else{
                holder.tv_me_orders_footer_tax_price.clearStrikeThrough();
            }

            if (activity.feeFooter.isFree_shipping()){
                holder.tv_me_orders_footer_ship_price.applyStrikeThrough();
            } else{
                holder.tv_me_orders_footer_ship_price.clearStrikeThrough();
            }
            holder.tv_me_orders_footer_ship_price.setText(activity.getString(R.string.company_money_format,DataUtils.formatDecimal(activity.feeFooter.getTransport_fee(),2)));
            holder.tv_me_orders_footer_tax_price.setText(activity.getString(R.string.company_money_format,DataUtils.formatDecimal(activity.feeFooter.getTax_fee(),2)));
            holder.tv_me_orders_footer_goods_price.setText(activity.getString(R.string.company_money_format,DataUtils.formatDecimal(activity.feeFooter.getGoods_fee(),2)));
            holder.tv_me_orders_footer_total_price.setText(activity.getString(R.string.company_money_format,DataUtils.formatDecimal(activity.feeFooter.getTotal_fee(),2)));
        }

        // Categories 1 and 3 share one warehouse label and 2 has another; any other value leaves
        // the label's previous text unchanged.
        switch (activity.cartItem.getWarehouse_category()){
            case 1:
            case 3:
                holder.tv_me_orders_footer_warehouse.setText(activity.getString(R.string.warehouse_type_su));
                break;
            case 2:
                holder.tv_me_orders_footer_warehouse.setText(activity.getString(R.string.warehouse_type_ma));
                break;


        }
        if (!TextUtils.isEmpty(activity.cartItem.getAlert())){
            holder.tv_me_orders_footer_warning.setVisibility(View.VISIBLE);
            holder.tv_me_orders_footer_warning.setText(activity.cartItem.getAlert());
        }else{
            holder.tv_me_orders_footer_warning.setVisibility(View.GONE);
        }
        // The coupon row is clickable only when the fee result lists at least one coupon. A
        // couponIndex of -1 means none is chosen; otherwise it indexes that coupons array and must
        // stay below its length.
        if (activity.feeFooter!=null&&activity.feeFooter.getCoupons()!=null&&activity.feeFooter.getCoupons().length!=0){
            if (activity.couponIndex < 0) {
                holder.tv_me_orders_footer_coupon_desc.setText(R.string.coupon_choice);
                holder.tv_me_orders_footer_coupon_price.setVisibility(View.GONE);
            } else {
                CouponShopListItem couponInfo = activity.feeFooter.getCoupons()[activity.couponIndex];
                holder.tv_me_orders_footer_coupon_desc.setText(couponInfo.getName());
                holder.tv_me_orders_footer_coupon_price.setText("-￥" + DataUtils.formatDecimal(activity.feeFooter.getCoupon_fee(), 2));
                holder.tv_me_orders_footer_coupon_price.setVisibility(View.VISIBLE);
            }
            holder.ly_me_orders_footer_coupon.setOnClickListener(this);
        }else{
            holder.tv_me_orders_footer_coupon_desc.setText(R.string.coupon_no_available);
            // Removing the listener keeps the row inert when no coupons apply, since an earlier
            // bind may have set one.
            holder.ly_me_orders_footer_coupon.setOnClickListener(null);
            holder.tv_me_orders_footer_coupon_price.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            //地址为空 点击跳转到地址列表

            case R.id.ry_order_confirm_address_add:
                // Before a primary address has been auto-selected, the tap opens the address
                // picker; afterwards it opens the add-address screen. Both use request code 2,
                // which the activity's onActivityResult handles.
                if (!activity.addressAutoSelected){
                    ActivityUtils.startActivityForResult(activity.getActivity(), MeAddressSelectActivity.class,null,2);
                }else{
                    ActivityUtils.startActivityForResult(activity.getActivity(), MeAddressAddActivity.class, null, 2);

                }
                break;
            case R.id.ly_order_confirm_address_info:
                Bundle bundle=new Bundle();
                // Passes the current address id to the picker; its result also returns under
                // request code 2.
                bundle.putInt(KeyConstant.addressId, activity.address.getId());
                ActivityUtils.startActivityForResult(activity.getActivity(),MeAddressSelectActivity.class,bundle,2);
                break;
            case R.id.ly_me_orders_content:

                // The tag was set to the row's holder in bindItemViewHolder, so itemPosition
                // identifies the tapped goods entry.
                OrderSectionContent holder=(OrderSectionContent)v.getTag();

                Bundle b=new Bundle();
                b.putInt(KeyConstant.goodsId, activity.cartItem.getMerchant_goods()[holder.itemPosition].getMerchant_goods_id());

                ActivityUtils.startActivity(activity.getActivity(),GoodsDetailActivity.class,b);
                break;

            case R.id.ly_me_orders_footer_coupon:
                // Checks again here because the row only has this listener while coupons exist,
                // but state may have changed since the bind.
                if (activity.feeFooter!=null&&activity.feeFooter.getCoupons()!=null&&activity.feeFooter.getCoupons().length!=0){
                    OrderConfirmCouponDialog dialog=new OrderConfirmCouponDialog(activity.getActivity(), activity.feeFooter.getCoupons(), activity.couponIndex, new SelectListener() {
                        @Override
                        public void onSelect(int position) {
                            // A position equal to the coupon count means no coupon. With three
                            // coupons, 3 resets couponIndex and couponId to -1, while 0 to 2
                            // select that entry and take its id.
                            if (position == activity.feeFooter.getCoupons().length) {
                                //not chose
                                activity.couponIndex = -1;
                                activity.couponId=-1;
                                activity.feeFooter=null;
                            } else {
                                activity.couponIndex = position;
                                activity.couponId= activity.feeFooter.getCoupons()[position].getId();
                                // The id is read from feeFooter before it is cleared, and clearing
                                // it in both branches makes refreshFee request a new calculation
                                // with the new couponId instead of only repainting.
                                activity.feeFooter=null;
                            }
                            activity.refreshFee();
                        }
                    });
                    dialog.showDialog();
                }else{
                    MYToast.show(activity.getString(R.string.coupon_no_available));
                }
                break;
        }
    }

}
