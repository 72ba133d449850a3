/*
 * Shows the details of one refund request. It reads the refund id from the launching Intent's
 * extras, asks the server for that refund's record on each resume, and then fills the screen from
 * the reply. The screen has a three-step progress track, the shop and goods row of the order, the
 * reason, fee, quantity and description entered by the applicant, and up to four photos. The
 * response listener stores the RefundItem in the shared refundItem field and calls refreshViews.
 * The click listeners that refreshViews installs read that same field when they are tapped.
 * TextClickSpan turns part of the service text into a link that shows a dialog and then opens the
 * phone dialer.
 */
package com.brimerex.mymall.context.refund;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.brimerex.mymall.R;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.context.image.ImagesViewerActivity;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.entities.RefundItem;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpObjectListener;
import com.dradera.api.http.HttpObjectRequester;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;
import com.dradera.api.utils.ResourceUtils;

public class RefundDetailActivity extends BaseActivity {
    /**
     * The ViewBinder in this package fills these fields using the same ids. They are null before
     * binding and after unbinding.
     */
    @Bind(R.id.navigation_bar) MYNavigationBar navigation_bar;
    @Bind(R.id.iv_refund_detail_status_1) ImageView iv_refund_detail_status_1;
    @Bind(R.id.v_refund_detail_line_1_right) View v_refund_detail_line_1_right;
    @Bind(R.id.tv_refund_detail_status_1) TextView tv_refund_detail_status_1;
    @Bind(R.id.tv_refund_detail_date_1) TextView tv_refund_detail_date_1;
    @Bind(R.id.iv_refund_detail_status_2) ImageView iv_refund_detail_status_2;
    @Bind(R.id.v_refund_detail_line_2_left) View v_refund_detail_line_2_left;
    @Bind(R.id.v_refund_detail_line_2_right) View v_refund_detail_line_2_right;
    @Bind(R.id.tv_refund_detail_status_2) TextView tv_refund_detail_status_2;
    @Bind(R.id.tv_refund_detail_date_2) TextView tv_refund_detail_date_2;
    @Bind(R.id.iv_refund_detail_status_3) ImageView iv_refund_detail_status_3;
    @Bind(R.id.v_refund_detail_line_3_left) View v_refund_detail_line_3_left;
    @Bind(R.id.tv_refund_detail_status_3) TextView tv_refund_detail_status_3;
    @Bind(R.id.tv_refund_detail_date_3) TextView tv_refund_detail_date_3;
    @Bind(R.id.tv_refund_detail_reason) TextView tv_refund_detail_reason;
    @Bind(R.id.tv_refund_detail_fee) TextView tv_refund_detail_fee;
    @Bind(R.id.tv_refund_detail_num) TextView tv_refund_detail_num;
    @Bind(R.id.tv_refund_detail_desc) TextView tv_refund_detail_desc;
    @Bind(R.id.tv_refund_detail_go_account) TextView tv_refund_detail_go_account;
    @Bind(R.id.tv_refund_detail_service) TextView tv_refund_detail_service;


    @Bind(R.id.iv_me_orders_header_shop_icon) ImageView iv_me_orders_header_shop_icon;
    @Bind(R.id.tv_me_orders_header_shop_name) TextView tv_me_orders_header_shop_name;
    @Bind(R.id.tv_me_orders_header_status) TextView tv_me_orders_header_status;
    @Bind(R.id.ly_me_orders_content) LinearLayout ly_me_orders_content;
    @Bind(R.id.iv_me_orders_content_logo) MYImageView iv_me_orders_content_logo;
    @Bind(R.id.tv_me_orders_content_name) TextView tv_me_orders_content_name;
    @Bind(R.id.tv_me_orders_content_sku) TextView tv_me_orders_content_sku;
    @Bind(R.id.tv_goods_price) TextView tv_goods_price;
    @Bind(R.id.tv_me_orders_content_num) TextView tv_me_orders_content_num;
    /**
     * refreshViews treats the first four children of this layout as MYImageView photo slots.
     */
    @Bind(R.id.ly_refund_detail_images) LinearLayout ly_refund_detail_images;
    @Bind(R.id.ly_refund_detail_num) LinearLayout ly_refund_detail_num;
    @Bind(R.id.ly_refund_detail_desc) LinearLayout ly_refund_detail_desc;


    /**
     * Stays 0 until initView reads the id from the extras. onResume sends it as refund_id.
     */
    int refundId = 0;

    /**
     * Null until the first successful response arrives, and replaced by each later response. The
     * click listeners read it when tapped, not when they are created.
     */
    RefundItem refundItem;

    @Override
    public int getResID() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void initView(View paramView) {
        super.initView(paramView);
        // Only the first navigation-bar listener is set, and it closes the screen. The other two
        // slots are passed as null.
        navigation_bar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null, null);

        Bundle bundle = getIntent().getExtras();

        // The id is required. Without it, there is nothing to ask the server for.
        if (bundle != null && bundle.containsKey(KeyConstant.refundId)) {
            refundId = bundle.getInt(KeyConstant.refundId);
        } else {
            // When the id is missing, a toast is shown, the activity finishes, and the return
            // skips the span setup below.
            MYToast.show("refund_id cant be null");
            finish();
            return;
        }

        // The span covers characters 6 through 9 of the layout's text, because the end index 10 is
        // exclusive. That text must be at least 10 characters long, or setSpan throws. With
        // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not extend the link.
        TextClickSpan clickSpan = new TextClickSpan();
        SpannableStringBuilder style = new SpannableStringBuilder(tv_refund_detail_service.getText());
        style.setSpan(clickSpan, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_refund_detail_service.setText(style);
        // Without LinkMovementMethod, taps on the TextView would not reach the span's onClick.
        tv_refund_detail_service.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request URL is the refund-detail URL with the user's token appended. refund_id
        // travels as a request parameter.
        HttpObjectRequester<RefundItem> requester =
                new HttpObjectRequester<RefundItem>(
                        UrlConstant.orderRefundDetailUrl + UserUtils.getToken(),
                        new ParamsBuilder()
                                .putParam("refund_id", refundId)
                                .buildParams(),
                        new HttpObjectListener<RefundItem>() {
                            @Override
                            public void onError(boolean b, int code, String s, RefundItem refundItem, int i) {
                                if (code == 0) {
                                    RefundDetailActivity.this.refundItem = refundItem;
                                    RefundDetailActivity.this.refreshViews();
                                } else {
                                    MYToast.show(s);
                                    finish();
                                }
                            }
                        },
                        RefundItem.class);
        // The activity is passed along with the requester when it is handed to the shared
        // HttpEngine instance.
        HttpEngine.getInstance().send(requester, this);
    }

    /**
     * Requires refundItem to be non-null. It fills every section from that field and can be called
     * again on each response.
     */
    final void refreshViews() {
        tv_me_orders_header_shop_name.setText(refundItem.getMerchant_shop_name());
        iv_me_orders_content_logo.setImage(refundItem.getMerchant_goods_sku_picture_url());
        tv_me_orders_content_name.setText(refundItem.getOrder_goods_name_cn());
        // The shop icon and the shop name both open the shop. Listeners read refundItem when
        // clicked, so they use the latest response.
        iv_me_orders_header_shop_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(getActivity(), ShopDetailActivity.class,
                        new ParamsBuilder()
                                .put(KeyConstant.shopId, refundItem.getMerchant_shop_id())
                                .buildBundle());
            }
        });

        tv_me_orders_header_shop_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(getActivity(), ShopDetailActivity.class,
                        new ParamsBuilder()
                                .put(KeyConstant.shopId, refundItem.getMerchant_shop_id())
                                .buildBundle());
            }
        });

        ly_me_orders_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(getActivity(), GoodsDetailActivity.class,
                        new ParamsBuilder()
                                .put(KeyConstant.goodsId, refundItem.getMerchant_goods_id())
                                .buildBundle());
            }
        });

        // Any exception thrown while parsing the SKU JSON or reading its entries ends up in the
        // catch, which logs the error and clears the SKU line.
        try {
            JSONArray sku = JSON.parseArray(refundItem.getMerchant_goods_sku_json_cn());
            String sku_text = "";
            // Each array element contributes "k:v ". For example,
            // [{"k":"Color","v":"Red"},{"k":"Size","v":"M"}] becomes "Color:Red Size:M ", with a
            // trailing space.
            for (int i=0; i<sku.size(); i++) {
                sku_text += sku.getJSONObject(i).getString("k") + ":" + sku.getJSONObject(i).getString("v") + " ";
            }
            tv_me_orders_content_sku.setText(sku_text);
        } catch (Exception exception) {
            LogUtils.e("parse sku error");
            tv_me_orders_content_sku.setText("");
        }

        // The price line shows the applied refund fee, formatted with 2 decimal places, the same
        // value as tv_refund_detail_fee below.
        tv_goods_price.setText("￥" + DataUtils.formatDecimal(refundItem.getApply_fee(), 2));
        // A quantity of 0 hides both the quantity row and the "x" count. Otherwise, a quantity of
        // 3 shows "x3".
        if (refundItem.getApply_quantity() == 0) {
            ly_refund_detail_num.setVisibility(View.GONE);
            tv_me_orders_content_num.setVisibility(View.GONE);
        } else {
            ly_refund_detail_num.setVisibility(View.VISIBLE);
            tv_me_orders_content_num.setVisibility(View.VISIBLE);
            tv_me_orders_content_num.setText("x" + refundItem.getApply_quantity());
        }

        // The description block is hidden only when the description is empty and there are no
        // images. Either one alone keeps it visible.
        if (TextUtils.isEmpty(refundItem.getApply_desc()) &&
                (refundItem.getImages() == null || refundItem.getImages().length == 0)) {
            ly_refund_detail_desc.setVisibility(View.GONE);
        } else {
            ly_refund_detail_desc.setVisibility(View.VISIBLE);
        }

        tv_refund_detail_go_account.setText(refundItem.getPayment_type_str());
        tv_refund_detail_reason.setText(refundItem.getApply_reason_str());
        tv_refund_detail_fee.setText("￥" + DataUtils.formatDecimal(refundItem.getApply_fee(), 2));
        tv_refund_detail_num.setText(String.valueOf(refundItem.getApply_quantity()));
        tv_refund_detail_desc.setText(refundItem.getApply_desc());
        // There are always four slots. For example, with 2 images, slots 0 and 1 get the URLs,
        // become visible, and are tagged 0 and 1, while slots 2 and 3 are hidden. A null images
        // array hides all four slots.
        for (int i=0; i<4; i++) {
            final MYImageView imageView = (MYImageView) ly_refund_detail_images.getChildAt(i);
            if (refundItem.getImages() != null && i < refundItem.getImages().length) {
                imageView.setImage(refundItem.getImages()[i].getImage_url());
                imageView.setVisibility(View.VISIBLE);
                imageView.setTag(i);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL list is built when the photo is tapped, from the refundItem that
                        // is current at that moment, so the viewer gets every image and not only
                        // the tapped one.
                        String[] imageArray = new String[refundItem.getImages().length];
                        for (int i=0; i<imageArray.length; i++) {
                            imageArray[i] = refundItem.getImages()[i].getImage_url();
                        }
                        // The tag is the slot index set above, autoboxed to an Integer, so the
                        // viewer opens at the photo that was tapped.
                        ImagesViewerActivity.startViewImage(getActivity(), imageArray, (Integer) v.getTag());
                    }
                });
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        // These labels are reset before the switch because status 3 overwrites them. Without the
        // reset, a later refresh with a different status would keep the failure labels.
        tv_refund_detail_status_2.setText(getString(R.string.refund_status_audit_1));
        tv_refund_detail_status_3.setText(getString(R.string.refund_status_success));

        // Status 1 shows only the first date. Statuses 2 and 4 show the first two dates. Status 3
        // shows two dates and changes the third step to the failure label. Status 5 shows all
        // three dates with orange lines. Any other value leaves the header, icons, lines and dates
        // as they were.
        switch (refundItem.getStatus()) {
            case 1:
                tv_me_orders_header_status.setText(getString(R.string.refund_status_header_applied));
                iv_refund_detail_status_2.setImageResource(R.drawable.yuandian);
                iv_refund_detail_status_3.setImageResource(R.drawable.yuandian_hui);
                // In every status except 5, the connecting lines into the last step get the
                // uncomplete color.
                v_refund_detail_line_2_right.setBackgroundColor(ResourceUtils.getColor(R.color.refund_detail_status_line_uncomplete));
                v_refund_detail_line_3_left.setBackgroundColor(ResourceUtils.getColor(R.color.refund_detail_status_line_uncomplete));
                tv_refund_detail_date_1.setText(DataUtils.formatDateTime(refundItem.getApply_create_at()));
                tv_refund_detail_date_1.setVisibility(View.VISIBLE);
                tv_refund_detail_date_2.setVisibility(View.GONE);
                tv_refund_detail_date_3.setVisibility(View.GONE);
                break;
            case 2:
            case 4:
                tv_me_orders_header_status.setText(getString(R.string.refund_status_header_auditing));
                iv_refund_detail_status_2.setImageResource(R.drawable.yuandian_zhong);
                iv_refund_detail_status_3.setImageResource(R.drawable.yuandian_hui);
                v_refund_detail_line_2_right.setBackgroundColor(ResourceUtils.getColor(R.color.refund_detail_status_line_uncomplete));
                v_refund_detail_line_3_left.setBackgroundColor(ResourceUtils.getColor(R.color.refund_detail_status_line_uncomplete));
                tv_refund_detail_date_1.setText(DataUtils.formatDateTime(refundItem.getApply_create_at()));
                tv_refund_detail_date_2.setText(DataUtils.formatDateTime(refundItem.getApply_audit_at()));
                tv_refund_detail_date_1.setVisibility(View.VISIBLE);
                tv_refund_detail_date_2.setVisibility(View.VISIBLE);
                tv_refund_detail_date_3.setVisibility(View.GONE);
                break;
            // Failure keeps the uncomplete line color, but it replaces both later step labels and
            // uses a different icon for the final step.
            case 3:
                tv_me_orders_header_status.setText(getString(R.string.refund_status_header_failured));
                tv_refund_detail_status_3.setText(getString(R.string.refund_status_header_failured));
                tv_refund_detail_status_2.setText(getString(R.string.refund_status_audit_2));
                iv_refund_detail_status_2.setImageResource(R.drawable.yuandian);
                iv_refund_detail_status_3.setImageResource(R.drawable.yuandian_tui);
                v_refund_detail_line_2_right.setBackgroundColor(ResourceUtils.getColor(R.color.refund_detail_status_line_uncomplete));
                v_refund_detail_line_3_left.setBackgroundColor(ResourceUtils.getColor(R.color.refund_detail_status_line_uncomplete));
                tv_refund_detail_date_1.setText(DataUtils.formatDateTime(refundItem.getApply_create_at()));
                tv_refund_detail_date_2.setText(DataUtils.formatDateTime(refundItem.getApply_audit_at()));
                tv_refund_detail_date_1.setVisibility(View.VISIBLE);
                tv_refund_detail_date_2.setVisibility(View.VISIBLE);
                tv_refund_detail_date_3.setVisibility(View.GONE);
                break;
            // Success is the only case that shows the paid date and colors both connecting lines
            // orange.
            case 5:
                tv_me_orders_header_status.setText(getString(R.string.refund_status_success));
                iv_refund_detail_status_2.setImageResource(R.drawable.yuandian_zhong);
                iv_refund_detail_status_3.setImageResource(R.drawable.yuandian_che);
                v_refund_detail_line_2_right.setBackgroundColor(ResourceUtils.getColor(R.color.orange));
                v_refund_detail_line_3_left.setBackgroundColor(ResourceUtils.getColor(R.color.orange));
                tv_refund_detail_date_1.setText(DataUtils.formatDateTime(refundItem.getApply_create_at()));
                tv_refund_detail_date_2.setText(DataUtils.formatDateTime(refundItem.getApply_audit_at()));
                tv_refund_detail_date_3.setText(DataUtils.formatDateTime(refundItem.getPaid_at()));
                tv_refund_detail_date_1.setVisibility(View.VISIBLE);
                tv_refund_detail_date_2.setVisibility(View.VISIBLE);
                tv_refund_detail_date_3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The link part of the service text. A click shows a dialog with the service phone text.
     * Confirming it opens the dialer through ACTION_DIAL, which only pre-fills the number and does
     * not place the call.
     */
    class TextClickSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.refund_service_tel))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // do call
                            Intent intent = new Intent("android.intent.action.DIAL",
                                    Uri.parse("tel:000-00000000"));
                            // The NEW_TASK flag starts the dialer in its own task instead of the
                            // activity's.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }).show();

            // The transparent highlight keeps the tapped link from showing a colored selection
            // background.
            TextView textView = (TextView)widget;
            textView.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
        }

        @Override
        public void updateDrawState(TextPaint ds){
            // super is not called, so the link is drawn orange without the default link color or
            // underline.
            ds.setColor(ResourceUtils.getColor(R.color.orange));
        }
    }
}
