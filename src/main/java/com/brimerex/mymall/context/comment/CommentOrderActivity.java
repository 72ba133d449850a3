/*
 * Lets the user rate and comment on one goods item of an order. initView reads an order id and a
 * JSON-encoded order item from the intent extras, shows the item's picture, name and attribute
 * line, and hides the price and count views; if either extra is missing the screen closes at once.
 * onEvent takes a bundle with the comment text and image paths and posts them with the star rating
 * and both ids. Because onEvent reads orderId and orderItem, it relies on initView having filled
 * them.
 */
package com.brimerex.mymall.context.comment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYRatingBar;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.entities.GoodsOrderItem;
import com.brimerex.mymall.utils.ValidationUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYEditText;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.utils.LogUtils;

/**
 * 评价订单
 */
public class CommentOrderActivity extends CommentBaseActivity {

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
    @Bind(R.id.rs_rating_bar)
    MYRatingBar rs_rating_bar;

    /**
     * Stays 0 until initView reads it from the extras.
     */
    private int orderId = 0;                          // 订单ID
    /**
     * Null until initView parses it; onEvent calls getId on it, so it must be set before a submit.
     */
    private GoodsOrderItem orderItem = null;

    @Override
    public int getResID() {
        return R.layout.comment_order_activity_layout;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // 隐藏价格和数量，这里未用到
        tv_goods_price.setVisibility(View.GONE);
        tv_me_orders_content_num.setVisibility(View.GONE);
        // Both keys must be present; a partial bundle is treated like no bundle and the activity
        // finishes without filling the views.
        Bundle rebundler = getIntent().getExtras();
        if (rebundler != null && rebundler.containsKey(KeyConstant.ORDER_ID) && rebundler.containsKey(KeyConstant.ORDER_GOODS_ITEM)) {
            orderId = rebundler.getInt(KeyConstant.ORDER_ID);
            orderItem = JSON.parseObject(rebundler.getString(KeyConstant.ORDER_GOODS_ITEM), GoodsOrderItem.class);
            this.iv_me_orders_content_logo.setImage(orderItem.getMerchant_goods_sku_picture_url());
            this.tv_me_orders_content_name.setText(orderItem.getName_cn());
            try {
                // The attribute JSON is an array of objects with "k" and "v" keys; for example
                // [{"k":"Color","v":"Red"},{"k":"Size","v":"M"}] becomes "Color:Red Size:M " with
                // a trailing space.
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
            // Only the comment input is linked to the navigation bar here, since this screen has
            // no other inputs.
            ValidationUtils.bindInputsToNavigationBar(new MYEditText[]{et_comments_input}, this.navigation_bar);
        } else {
            finish();
        }
    }

    @Override
    public void onEvent(Bundle bundle) {
        String comment = bundle.getString(KeyConstant.COMMENT_CONTENT);
        String images[] = bundle.getStringArray(KeyConstant.COMMENT_IMAGES);

        // The session token is appended directly to the endpoint URL; the rating comes from the
        // bar at the moment of sending, not from a saved value.
        HttpJsonRequester request = new HttpJsonRequester(UrlConstant.COMMENT_ORDER + getToken(),
                new ParamsBuilder().add("order_id", orderId).add("comment", comment)
                        .add("images", images)
                        .add("stars", rs_rating_bar.getRatingStars())
                        .add("order_goods_id", orderItem.getId()).build(),
                new HttpListener<JSONObject>() {
                    @Override
                    public void onError(boolean success, int errorCode, String errorMsg, JSONObject parseObject) {
                        hideWaitingDialog();
                        // The listener is called for every outcome despite its name; errorCode 0
                        // means success, which reports RESULT_OK to the caller and closes the
                        // screen, while any other code keeps the screen open with the server's
                        // message.
                        if (errorCode == 0) {
                            setResult(Activity.RESULT_OK);
                            MYToast.show(getString(R.string.comments_order_success_txt));
                            CommentOrderActivity.this.finish();
                        } else {
                            MYToast.show(errorMsg);
                        }
                    }
                });
        HttpEngine.getInstance().send(request, this);
    }
}
