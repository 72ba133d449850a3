/*
 * Collects a refund application for one goods item of an order. initView reads the order id and a
 * JSON-encoded item from the intent extras, fills in picture, name, two-decimal price, quantity
 * and attribute line, and writes the item's quantity and price into the hints of the count and
 * amount inputs. Tapping the reason input fetches the refund reasons from the server and shows
 * them in a list dialog; the chosen entry's value is stored in applyReasonId and its name is
 * written into the input. onEvent parses the amount and count, then posts them with the reason id,
 * description text and images, closing the screen with RESULT_OK when errorCode is 0.
 */
package com.brimerex.mymall.context.comment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.entities.GoodsOrderItem;
import com.brimerex.mymall.entities.RefundReason;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.ValidationUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.http.HttpObjectListener;
import com.dradera.api.http.HttpObjectRequester;
import com.dradera.api.utils.LogUtils;

/**
 * 申请退款
 */
public class CommentRefundApplyActivity extends CommentBaseActivity {

    @Bind(R.id.iv_me_orders_content_logo)
    MYImageView iv_me_orders_content_logo;            // 产品图片
    @Bind(R.id.tv_me_orders_content_name)
    TextView tv_me_orders_content_name;               // 产品名称
    @Bind(R.id.tv_me_orders_content_sku)
    TextView tv_me_orders_content_sku;                // 产品属性

    @Bind(R.id.tv_goods_price)
    TextView tv_goods_price;                          // 价格
    @Bind(R.id.tv_me_orders_content_num)
    TextView tv_me_orders_content_num;                // 数量
    @Bind(R.id.et_refund_reason)
    MYEditText et_refund_reason;                      // 退款原因
    @Bind(R.id.et_refund_price)
    MYEditText et_refund_price;                       // 退款金额
    @Bind(R.id.et_refund_num)
    MYEditText et_refund_num;                         // 退货数量

    /**
     * Stays 0 until initView reads it; onEvent sends whatever value it holds.
     */
    private int orderId = 0;                          // 订单ID
    private GoodsOrderItem orderItem = null;
    /**
     * Remains 0 when no reason has been picked from the dialog, and that 0 is sent as
     * apply_reason.
     */
    int applyReasonId = 0;                            // 申请原因ID

    @Override
    public int getResID() {
        return R.layout.comment_refund_apply_activity_layout;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle rebundler = getIntent().getExtras();
        // Without both extras nothing is filled in and the activity finishes.
        if (rebundler != null && rebundler.containsKey(KeyConstant.ORDER_ID) && rebundler.containsKey(KeyConstant.ORDER_GOODS_ITEM)) {
            orderId = rebundler.getInt(KeyConstant.ORDER_ID);
            orderItem = JSON.parseObject(rebundler.getString(KeyConstant.ORDER_GOODS_ITEM), GoodsOrderItem.class);
            this.iv_me_orders_content_logo.setImage(orderItem.getMerchant_goods_sku_picture_url());
            this.tv_me_orders_content_name.setText(orderItem.getName_cn());
            // The price is formatted to two decimals by DataUtils and prefixed with the currency
            // sign.
            this.tv_goods_price.setText("￥" + DataUtils.formatDecimal(orderItem.getPrice(), 2));
            // The ordered quantity is shown with an "x" prefix, so a quantity of 3 reads "x3".
            this.tv_me_orders_content_num.setText("x" + orderItem.getQuantity());

            // The hints show the most that may be entered: the ordered quantity in the count field
            // and the formatted unit price in the amount field, inserted into the resource format
            // strings.
            this.et_refund_num.setHint(String.format(getString(R.string.apply_refund_num_input_hint_txt), orderItem.getQuantity()));
            this.et_refund_price.setHint(String.format(getString(R.string.apply_refund_price_input_value_txt), DataUtils.formatDecimal(orderItem.getPrice(), 2)));

            try {
                // Same attribute parsing as the order-comment screen: "k" and "v" pairs joined as
                // "k:v " entries; any exception leaves the line empty.
                JSONArray array = JSON.parseArray(orderItem.getMerchant_goods_sku_json_cn());
                String value = "";
                for (int i = 0; i < array.size(); i++) {
                    value += array.getJSONObject(i).getString("k") + ":" + array.getJSONObject(i).getString("v") + " ";
                }
                this.tv_me_orders_content_sku.setText(value);
            } catch (Exception e) {
                LogUtils.e("parse sku error");
                this.tv_me_orders_content_sku.setText("");
            }

            // The reason input is filled by picking from a server list rather than by typing.
            et_refund_reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打开申请退款的原因
                    showWaitingDialog();
                    // The request has no parameters and, through the class passed as its last
                    // argument, parses the response into an array of RefundReason.
                    HttpObjectRequester<RefundReason[]> request = new HttpObjectRequester<RefundReason[]>(UrlConstant.REFUND_REASONS, null,
                            new HttpObjectListener<RefundReason[]>() {
                                @Override
                                public void onError(boolean success, int errorCode, String errorMsg, final RefundReason[] objects, int totalNum) {
                                    hideWaitingDialog();
                                    if (errorCode == 0) {
                                        // Names are copied into an array in the same order as
                                        // objects, so the dialog's clicked index also indexes
                                        // objects.
                                        String items[] = new String[objects.length];
                                        for (int i = 0; i < objects.length; i++) {
                                            items[i] = objects[i].getName();
                                        }
                                        new AlertDialog.Builder(getActivity())
                                                .setItems(items, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // The reason's value, not its name, is what gets
                                                        // sent on submit.
                                                        applyReasonId = objects[which].getValue();
                                                        et_refund_reason.setText(objects[which].getName());
                                                    }
                                                }).show();
                                    } else {
                                        MYToast.show(errorMsg);
                                    }
                                }
                            }, RefundReason[].class);
                    // The request is sent from the enclosing activity, cast to BaseActivity as
                    // HttpEngine.send expects.
                    HttpEngine.getInstance().send(request, (BaseActivity) getActivity());
                }
            });

            // The amount and reason inputs are linked to the navigation bar; the count input is
            // not among them.
            ValidationUtils.bindInputsToNavigationBar(new MYEditText[]{et_refund_price, et_refund_reason}, this.navigation_bar);
        } else {
            finish();
        }
    }

    @Override
    public void onEvent(Bundle bundle) {
        String comment = bundle.getString(KeyConstant.COMMENT_CONTENT);
        String images[] = bundle.getStringArray(KeyConstant.COMMENT_IMAGES);
        // Both values default to 0 and are only replaced when parsing succeeds.
        float applyFee = 0;
        int num = 0;
        try {
            // The amount is required: empty or non-numeric text throws NumberFormatException and
            // lands in the catch, while "12.5" becomes 12.5f.
            applyFee = Float.parseFloat(et_refund_price.getText().toString());
            // The count is optional: empty text leaves num at 0, "2" becomes 2, and non-numeric
            // text such as "abc" throws.
            if (et_refund_num.getText().length() > 0) {
                num = Integer.parseInt(et_refund_num.getText().toString());
            }
        } catch (Exception e) {
            // 输入错误
            hideWaitingDialog();
            // After the waiting dialog is hidden and the input-error toast shown, the method
            // returns without building or sending a request.
            MYToast.show(getString(R.string.apply_refund_price_input_error_txt));
            return;
        }

        // The description text and images travel as apply_desc and apply_images; the token is
        // appended to the endpoint URL.
        HttpJsonRequester request = new HttpJsonRequester(UrlConstant.APPLY_REFUND + getToken(),
                new ParamsBuilder().add("order_id", orderId).add("order_goods_id", orderItem.getId())
                        .add("quantity", num)
                        .add("apply_fee", applyFee)
                        .add("apply_reason", applyReasonId)
                        .add("apply_desc", comment)
                        .add("apply_images", images).build(),
                new HttpListener<JSONObject>() {
                    @Override
                    public void onError(boolean success, int errorCode, String errorMsg, JSONObject parseObject) {
                        hideWaitingDialog();
                        // The listener runs for every outcome; errorCode 0 sets RESULT_OK, shows
                        // the success toast and closes the screen, any other code shows the
                        // server's message and keeps the inputs for another try.
                        if (errorCode == 0) {
                            setResult(Activity.RESULT_OK);
                            MYToast.show(getString(R.string.apply_refund_success_txt));
                            CommentRefundApplyActivity.this.finish();
                        } else {
                            MYToast.show(errorMsg);
                        }
                    }
                });
        HttpEngine.getInstance().send(request, this);
    }
}
