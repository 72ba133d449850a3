/*
 * Shows the order confirmation screen for one shop's cart, passed in as JSON, loads the user's
 * addresses to pick the primary one, asks the server to calculate fees, and submits the order.
 * Whenever the address or coupon changes, feeFooter is set to null and refreshFee is called.
 * refreshFee posts a calculation request and, on success, stores the result and calls itself again
 * to repaint. Submit stays disabled until a fee result with can_buy arrives. A created order opens
 * the payment panel, and its result closes this screen.
 */
package com.brimerex.mymall.context.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.ClickLimitListener;
import com.brimerex.mymall.appwidget.emptyview.MYDefaultEmptyView;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.address.MeAddressAddActivity;
import com.brimerex.mymall.context.base.BasePaymentActivity;
import com.brimerex.mymall.context.order.api.OrderApi;
import com.brimerex.mymall.entities.Address;
import com.brimerex.mymall.entities.CartItem;
import com.brimerex.mymall.entities.FeeFooter;
import com.brimerex.mymall.entities.GoodsCartItem;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.http.HttpObjectListener;
import com.dradera.api.http.HttpObjectRequester;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;

public class OrderConfirmActivity extends BasePaymentActivity{

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    @Bind(R.id.lv_list)MYListView lv_list;

    @Bind(R.id.tv_me_orders_confirm_total_fee)
    TextView tv_me_orders_confirm_total_fee;

    @Bind(R.id.btn_me_orders_confirm)
    Button btn_me_orders_confirm;
    //coupon - data
    int couponIndex=-1;
    /**
     * Sent as coupon_id in every request. It starts at 0, becomes -1 when the user clears the
     * coupon, and otherwise holds the id of the chosen or server-selected coupon.
     */
    int couponId=0;

    //component
    OrderConfirmActivity$OrderConfirmAdapter adapter=null;

    /**
     * Parsed from the launch extras. initView closes the screen when it is missing or unparsable,
     * so later code assumes it is non-null.
     */
    CartItem cartItem=null;
    Address address=null;
    /**
     * The latest fee calculation. Null means a calculation is needed or pending, which also keeps
     * submit disabled and makes the footer use cart figures.
     */
    FeeFooter feeFooter=null;
    /**
     * Set to true once the address list supplies a primary address; the header and its click
     * handler use it to choose between picking and adding an address.
     */
    boolean addressAutoSelected=false;
    /**
     * Read from the orderConfirmFromCart extra; when true, submission posts to the cart submit URL
     * instead of the order create URL.
     */
    boolean isSpecialOrder=false;

    @Override
    public int getResID() {
        return R.layout.order_activity;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null);
        Bundle b=getIntent().getExtras();
        if (b!=null){
            isSpecialOrder=b.getBoolean(KeyConstant.orderConfirmFromCart,false);
            String goodsIds=b.getString(KeyConstant.orderConfirmContent,null);
            try{
                cartItem = JSONObject.parseObject(goodsIds, CartItem.class);
            }catch (Exception e){
                cartItem=null;
            }
        }
        // Missing extras or a parse failure leave cartItem null. Returning here skips the adapter
        // and both requests, which all read cartItem.
        if (cartItem==null){
            MYToast.show("params error");
            finish();
            return;
        }

        adapter=new OrderConfirmActivity$OrderConfirmAdapter(this);
        adapter.setEmptyView(new MYDefaultEmptyView(getActivity()));
        adapter.emptyViewEnabled=true;

        lv_list.setAdapter(adapter);
        lv_list.setLoadFinished(true);
        // The list stays invisible until the address list request succeeds.
        lv_list.setVisibility(View.INVISIBLE);
        btn_me_orders_confirm.setOnClickListener(new ClickLimitListener() {
            @Override
            public void onValidClick(View v) {
                //submit

                if (address==null){
                    MYToast.show(getString(R.string.address_input_delivery));
                }else{

                    // Submission needs a fee result as well as an address, because can_buy and the
                    // coupon choice come from that calculation.
                    if (feeFooter==null){
                        LogUtils.log( "fee is null");
                    }else{
                        showWaitingDialogNoFinish();
                        String url= isSpecialOrder ?UrlConstant.cartSubmitUrl:UrlConstant.orderCreateUrl;
                        HttpJsonRequester requester=new HttpJsonRequester(url+UserUtils.getToken(),buildParams(),new HttpListener<JSONObject>(){
                            @Override
                            public void onError(boolean fromCache, int errorCode, String message, JSONObject data) {
                                reset();
                                hideWaitingDialog();
                                // The listener reports success through onError with errorCode 0;
                                // the returned order_id is handed to the payment panel.
                                if (errorCode==0){
                                    showPayPanel(data.getInteger("order_id"));
                                }else{
                                    MYToast.show(message);
                                }
                            }
                        });
                        HttpEngine.getInstance().send(requester,(BaseActivity)getActivity());
                    }


                }

            }
        });

        // At this point address is still null, so this call only repaints, disables submit and
        // shows the cart's own total.
        refreshFee();

        HttpJsonRequester requester=new HttpJsonRequester(UrlConstant.addressListUrl+UserUtils.getToken(),null,new HttpListener<JSONObject>() {
            @Override
            public void onError(boolean fromCache, int errorCode, String message, JSONObject data) {
                if (errorCode==0){
                    Address[]addresses=data.getObject("addresses",Address[].class);
                    if (addresses!=null&&addresses.length!=0){
                        for (Address address1:addresses){
                            // Only an entry with is_primary equal to 1 is auto-selected, and the
                            // first such entry wins and triggers a fee calculation. If none is
                            // primary, address stays null and the header shows the add panel.
                            if (address1.getIs_primary()==1){
                                address=address1;
                                addressAutoSelected=true;
                                refreshFee();
                                break;
                            }
                        }
                        adapter.notifyDataChanged();
                    }else{
                        // An empty or missing address list prompts the user to add one with
                        // request code 2, so the new address comes back through onActivityResult.
                        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.not_set_address_alert)).setPositiveButton(getString(R.string.confirm_title), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityUtils.startActivityForResult(getActivity(), MeAddressAddActivity.class, null, 2);
                            }
                        }).show();
                    }
                    lv_list.setVisibility(View.VISIBLE);

                }else{
                    // A failed address request closes the screen after showing a message.
                    MYToast.show(getString(R.string.goods_sku_not_exist));
                    finish();
                }
            }
        });
        HttpEngine.getInstance().send(requester,this);



    }

    /**
     * Builds the body shared by fee calculation and submission: shop id, address id, coupon id,
     * and one {id, sku_id, quantity} object per cart entry. It reads address.getId(), so callers
     * must have a non-null address.
     */
    final JSONObject buildParams(){
        JSONArray skus=new JSONArray();
        for (GoodsCartItem item:cartItem.getMerchant_goods()){
            JSONObject sku=new JSONObject();
            sku.put("id",item.getMerchant_goods_id());
            sku.put("sku_id",item.getMerchant_goods_sku_id());
            sku.put("quantity",item.getQuantity());
            skus.add(sku);
        }



        return new ParamsBuilder().put("merchant_shop_id", cartItem.getMerchant_shop().getId()).put("user_address_id", address.getId()).put("merchant_goods", skus).put("coupon_id",couponId).build();
    }
    final void refreshFee(){
         // Requests a calculation only when an address exists and no result is held; otherwise it
         // just repaints the list. On success the result is stored and refreshFee runs again, now
         // taking the repaint branch, so each change costs one request followed by one repaint.
         if (address!=null&&feeFooter==null){
             HttpObjectRequester<FeeFooter> requester=new HttpObjectRequester<>(UrlConstant.orderCalcUrl+UserUtils.getToken(), buildParams(), new HttpObjectListener<FeeFooter>(){
                 @Override
                 public void onError(boolean fromCache, int errorCode, String message, FeeFooter data, int total) {

                         if (errorCode==0){

                             feeFooter=data;

                             cartItem.setAlert(feeFooter.getAlert());
                             if (feeFooter.getCoupons()!=null){
                                 for (int i=0;i<feeFooter.getCoupons().length;i++){
                                     // Coupons the server marks as selected set couponIndex and
                                     // couponId, and if several are marked the last one wins. If
                                     // none is marked, the previous values remain.
                                     if(feeFooter.getCoupons()[i].isSelected()){
                                         couponIndex=i;
                                         couponId=feeFooter.getCoupons()[i].getId();
                                     }
                                 }
                             }
                            refreshFee();
                         }else{
                             MYToast.show(message);
                             // A failed calculation closes the screen after showing the server's
                             // message.
                             finish();
                         }

                 }
             },FeeFooter.class);
             HttpEngine.getInstance().send(requester,this);
         }else{
            adapter.notifyDataChanged();
         }
        // This also runs right after a request is posted, so while it is in flight submit is
        // disabled and the cart's own total is shown.
        if (feeFooter==null){
            btn_me_orders_confirm.setEnabled(false);
            tv_me_orders_confirm_total_fee.setText(DataUtils.formatDecimal(cartItem.getTotal_fee(),2));
        }else{
            if (feeFooter.isCan_buy()){
                btn_me_orders_confirm.setEnabled(true);
            }else{
                btn_me_orders_confirm.setEnabled(false);
            }
           tv_me_orders_confirm_total_fee.setText(DataUtils.formatDecimal(feeFooter.getTotal_fee(), 2));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 covers both the address picker and the add-address screen. A returned
        // address replaces the current one, and clearing feeFooter forces a new calculation for
        // it.
        if (requestCode==2){
            if (resultCode==RESULT_OK){
                //返回
                address= com.alibaba.fastjson.JSONObject.parseObject(data.getStringExtra(KeyConstant.addressDetail),Address.class);
                feeFooter=null;
                refreshFee();//刷新总费用
            }
        }
    }

    @Override
    public void onPayResult(boolean paySuccess, int orderId) {
        // Closes this screen, then opens the success screen on payment or the order's detail
        // otherwise, so the user lands on the created order either way.
        finish();
        if (paySuccess){
            ActivityUtils.startActivity(getActivity(),OrderPaySuccessActivity.class,null);

        }else{
            OrderApi.openDetail(getActivity(),orderId);
        }
    }
}
