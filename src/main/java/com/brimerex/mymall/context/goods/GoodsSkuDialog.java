/*
 * Shows a bottom dialog where the user picks a variant (sku) of a goods item and a quantity, then
 * reports the choice through a DataListener. The constructor binds the views and then either fills
 * in promotion data or calls loadSkuViews. loadSkuViews parses each sku's property JSON into
 * skuProperties, groups distinct values by property name in skuItemsByKey and builds one
 * selectable row per name. Tapping a value updates the shared selectedItems list, re-runs every
 * row's enable check and, through getSelectedSku, shows the matching sku's stock, price, image and
 * quantity limits. The done button hands the chosen sku id and count to the listener.
 */
package com.brimerex.mymall.context.goods;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYAutoFitLayout;
import com.brimerex.mymall.appwidget.MYGoodsNumSelector;
import com.brimerex.mymall.entities.GoodsDetail;
import com.brimerex.mymall.entities.SKU;
import com.brimerex.mymall.entities.SKUItem;
import com.brimerex.mymall.utils.DataUtils;
import com.dradera.api.appwidget.MYBottomDialog;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.listener.DataListener;
import com.dradera.api.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsSkuDialog implements View.OnClickListener {
    MYBottomDialog dialog;
    Context context;
    /**
     * Maps each property name (k) to its distinct values, compared by v, in the order they are
     * first seen across the skus. Only loadSkuViews fills it, and the row adapters read it.
     */
    HashMap<String, ArrayList<SKUItem>> skuItemsByKey = new HashMap<>();
    /**
     * The current selection, which onItemClick keeps to at most one value per property name.
     */
    ArrayList<SKUItem> selectedItems = new ArrayList<>();
    /**
     * Holds each sku's parsed property array at the same index as goodsDetail.getSkus(). It is set
     * back to null when a sku without properties is found, which switches getSelectedSku to its
     * no-properties branch.
     */
    JSONArray[] skuProperties;
    /**
     * Sum of stock over the skus that have properties; it is shown whenever the selection does not
     * resolve to a complete sku.
     */
    int totalQuantity = 0;
    GoodsDetail goodsDetail = null;
    DataListener<SKUData> listener;

    // finds the sku whose properties contain every selected item, or the sku without properties
    public SKU getSelectedSku() {
        if (skuProperties != null) {
            for (int i = 0; i < skuProperties.length; i++) {
                // Counts how many of this sku's property entries carry the vid of some selected
                // value. Example: selecting red (vid 3) and M (vid 7) against a sku with vids 3
                // and 7 gives 2, which equals the selection size, so that sku is returned. With
                // nothing selected, the count 0 matches at once and the first sku is returned.
                int time = 0;
                for (int index = 0; index < skuProperties[i].size(); index++) {
                    JSONObject val = skuProperties[i].getJSONObject(index);
                    for (SKUItem item : selectedItems) {
                        if (item.getVid() == val.getInteger("vid")) {
                            time++;
                            break;
                        }
                    }
                }
                if (time == selectedItems.size()) {
                    return goodsDetail.getSkus()[i];
                }

            }
        } else {
            // Without parsed properties the goods is treated as one plain sku: the first sku whose
            // property JSON is null or empty, which is the same sku loadSkuViews displayed.
            for (int i = 0; i < goodsDetail.getSkus().length; i++) {
                if (goodsDetail.getSkus()[i].getProperties_json_cn() != null && goodsDetail.getSkus()[i].getProperties_json_cn().length() != 0) {
                    continue;
                }
                return goodsDetail.getSkus()[i];
            }
        }

        // Null when no sku fits the selection; onItemClick checks for this before showing sku
        // data.
        return null;
    }

    public void setListener(DataListener<SKUData> listener) {
        this.listener = listener;
    }

    /**
     * Runs once, from the constructor, when there is no promotion. Skus with properties feed
     * skuItemsByKey and totalQuantity. The first sku with no properties ends the method early
     * instead: it shows that sku directly and hides the option area, so no option rows are built
     * in that case.
     */
    private void loadSkuViews() {
        if (goodsDetail.getSkus() == null) {
            return;
        }
        skuProperties = new JSONArray[goodsDetail.getSkus().length];
        int i = 0;
        for (; i < goodsDetail.getSkus().length; i++) {
            if (goodsDetail.getSkus()[i].getProperties_json_cn() != null && goodsDetail.getSkus()[i].getProperties_json_cn().length() != 0) {
                try {
                    skuProperties[i] = JSON.parseArray(goodsDetail.getSkus()[i].getProperties_json_cn());
                    // Turning a null parse result into an exception sends it to the same handler
                    // as malformed JSON, which shows a toast and finishes the host. The cast in
                    // that handler requires the context to be an Activity.
                    if (skuProperties[i] == null) {
                        throw new IllegalArgumentException("sku json format error");
                    }
                } catch (Exception e) {
                    MYToast.show("sku json format error");
                    ((Activity) context).finish();
                    return;
                }
                for (int index = 0; index < skuProperties[i].size(); index++) {
                    SKUItem val = skuProperties[i].getObject(index, SKUItem.class);
                    //build map
                    if (skuItemsByKey.containsKey(val.getK())) {
                        // whether the same item exists
                        boolean exists = false;
                        // Values are deduplicated by v within a name, so two skus that share a
                        // value produce one chip. The first SKUItem seen is the one kept, along
                        // with its vid.
                        for (SKUItem item : skuItemsByKey.get(val.getK())) {
                            if (!item.getV().equals(val.getV())) {
                                continue;
                            }
                            exists = true;
                            break;
                        }
                        if (!exists) {
                            skuItemsByKey.get(val.getK()).add(val);
                        }
                    } else {
                        ArrayList<SKUItem> tmp = new ArrayList<SKUItem>();
                        tmp.add(val);
                        skuItemsByKey.put(val.getK(), tmp);
                    }
                }
                // Only skus with properties add to this total.
                totalQuantity += goodsDetail.getSkus()[i].getQuantity();
            } else {
                // A sku without properties makes the goods a single-sku item. Its own stock, price
                // and image are shown, and the quantity selector is bounded here.
                btn_goods_pop_done.setEnabled(true);
                tv_goods_stock.setText(String.valueOf(goodsDetail.getSkus()[i].getQuantity()));
                if (goodsDetail.getSkus()[i].getQuantity() == 0) {
                    btn_goods_pop_done.setEnabled(false);
                    btn_goods_pop_done.setText(ResourceUtils.getString(R.string.goods_out_of_stock));
                } else {
                    btn_goods_pop_done.setEnabled(true);
                    btn_goods_pop_done.setText(ResourceUtils.getString(R.string.add_cart));

                    // When both quotas are set, the buy-limit text set below overwrites the
                    // buy-at-least text in the same view, while the selector keeps both the min
                    // and max limits.
                    if (goodsDetail.getInfo().getBuy_min_quota() > 0) {
                        tv_goods_sku_num_limit.setText(String.format(context.getResources().getString(R.string.goods_buy_at_least), goodsDetail.getInfo().getBuy_min_quota()));
                        tv_goods_sku_num_limit.setVisibility(View.VISIBLE);
                        ly_goods_sku_num.setMinLimit(goodsDetail.getInfo().getBuy_min_quota());
                    } else {
                        ly_goods_sku_num.setMinLimit(0);
                    }

                    if (goodsDetail.getInfo().getBuy_quota() > 0) {
                        // The maximum is the smaller of stock and quota; for example, stock 5 and
                        // quota 3 allow at most 3.
                        int quantity_limit = Math.min(goodsDetail.getSkus()[i].getQuantity(), goodsDetail.getInfo().getBuy_quota());
                        tv_goods_sku_num_limit.setText(String.format(context.getResources().getString(R.string.goods_buy_limit), quantity_limit));
                        tv_goods_sku_num_limit.setVisibility(View.VISIBLE);
                        ly_goods_sku_num.setMaxLimit(quantity_limit);
                    } else {
                        ly_goods_sku_num.setMaxLimit(goodsDetail.getSkus()[i].getQuantity());
                    }
                }

                if (!TextUtils.isEmpty(goodsDetail.getSkus()[i].getImage_url())) {
                    iv_goods_sku_icon.setImage(goodsDetail.getSkus()[i].getImage_url());
                }
                tv_goods_sku_price.setText("\uffe5" + DataUtils.formatDecimal(goodsDetail.getSkus()[i].getPrice(), 2));
                v_divider.setVisibility(View.GONE);
                ly_goods_sku_area.setVisibility(View.GONE);
                // Clearing skuProperties makes getSelectedSku return this plain sku.
                skuProperties = null;
                return;
            }
        }
        tv_goods_stock.setText(String.valueOf(totalQuantity));

        // Builds one row per property name. Rows come in HashMap key order, which need not match
        // the order in the JSON.
        for (final String key : skuItemsByKey.keySet()) {
            final View skuView = View.inflate(context, R.layout.layout_popup_sku, null);
            TextView tv_key = (TextView) skuView.findViewById(R.id.tv_key);
            tv_key.setText(key + ":");
            MYAutoFitLayout autoFitLayout = (MYAutoFitLayout) skuView.findViewById(R.id.ly_autofit_items);
            autoFitLayout.setAdapter(new MYAutoFitLayout.AutoFitAdapter() {
                // A scratch list that shadows the dialog's selectedItems. Each bindView call
                // rebuilds it as the selection would look if this value were picked.
                final ArrayList<SKUItem> selectedItems = new ArrayList<SKUItem>();

                @Override
                public int getCount() {
                    return skuItemsByKey.get(key).size();
                }

                // Greys out a value unless some in-stock sku fits the current picks of the other
                // rows plus this value. Example: with red picked in one row, size L stays disabled
                // if every sku that carries both red and L has quantity 0.
                @Override
                public void bindView(final View view, int position) {
                    TextView textView = (TextView) view.findViewById(R.id.tv_sku_item);
                    textView.setText(skuItemsByKey.get(key).get(position).getV());
                    selectedItems.clear();
                    for (SKUItem item : GoodsSkuDialog.this.selectedItems) {
                        // Drops the current pick of this value's own property (same kid), so the
                        // value is tested as a replacement for that pick and not alongside it.
                        if (item.getKid() != skuItemsByKey.get(key).get(position).getKid()) {
                            selectedItems.add(item);
                        }
                    }
                    selectedItems.add(skuItemsByKey.get(key).get(position));
                    view.setEnabled(false);
                    view.findViewById(R.id.tv_sku_item).setEnabled(false);
                    for (int i = 0; i < skuProperties.length; i++) {
                        JSONArray skuArray = skuProperties[i];
                        // Sold-out skus never enable a value.
                        if (goodsDetail.getSkus()[i].getQuantity() == 0) {
                            continue;
                        }
                        int time = 0;
                        for (int index = 0; index < skuArray.size(); index++) {
                            com.alibaba.fastjson.JSONObject val = skuArray.getJSONObject(index);
                            for (SKUItem item : selectedItems) {
                                if (item.getVid() == val.getInteger("vid")) {
                                    time++;
                                    break;
                                }
                            }
                        }
                        // Compares with >= against the hypothetical picks, so a sku only needs to
                        // contain all of them. The first sku that fits enables the view and ends
                        // the search.
                        if (time >= selectedItems.size()) {
                            view.setEnabled(true);
                            view.findViewById(R.id.tv_sku_item).setEnabled(true);
                            return;
                        }
                    }
                }

                // Toggles or replaces this row's pick and refreshes every row's enabled state. It
                // then shows the sku the selection resolves to, or the goods-level data while the
                // selection is incomplete or unmatched.
                @Override
                public void onItemClick(View view, int position) {
                    MYAutoFitLayout parent = (MYAutoFitLayout) view.getParent();
                    // Clears every marker in the row, so only the tapped value can stay marked,
                    // since each row holds at most one pick.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        parent.getChildAt(i).setSelected(false);
                    }
                    boolean hasSameItem = false;
                    // Tapping the picked value again removes it; tapping another value removes
                    // this row's old pick. The loop breaks right after each remove, because
                    // continuing a for-each over a list that was just changed would throw
                    // ConcurrentModificationException.
                    for (SKUItem item : GoodsSkuDialog.this.selectedItems) {
                        if (item.equals(skuItemsByKey.get(key).get(position))) {
                            GoodsSkuDialog.this.selectedItems.remove(item);
                            hasSameItem = true;
                            break;
                        } else if (item.getK().equals(key)) {
                            GoodsSkuDialog.this.selectedItems.remove(item);
                            break;
                        }
                    }
                    if (!hasSameItem) {
                        view.setSelected(true);
                        GoodsSkuDialog.this.selectedItems.add(skuItemsByKey.get(key).get(position));
                    } else {
                        view.setSelected(false);
                    }

                    // Every row is rebound, not only this one, because the new pick changes which
                    // values in the other rows can still lead to an in-stock sku.
                    for (int i = 0; i < ly_goods_sku_area.getChildCount(); i++) {
                        MYAutoFitLayout subLayout = (MYAutoFitLayout) ly_goods_sku_area.getChildAt(i).findViewById(R.id.ly_autofit_items);
                        subLayout.bindItems();
                    }

                    SKU ss = getSelectedSku();
                    // A sku is shown only when every property name has a pick. With fewer picks,
                    // getSelectedSku can match a sku that merely contains the chosen values.
                    if (ss != null && GoodsSkuDialog.this.selectedItems.size() >= skuItemsByKey.keySet().size()) {
                        btn_goods_pop_done.setEnabled(true);
                        tv_goods_stock.setText(String.valueOf(ss.getQuantity()));
                        // Stock below the minimum order also counts as out of stock; for example,
                        // a minimum of 2 with stock 1 disables the button.
                        if (ss.getQuantity() == 0 || ss.getQuantity() < goodsDetail.getInfo().getBuy_min_quota()) {
                            btn_goods_pop_done.setEnabled(false);
                            btn_goods_pop_done.setText(ResourceUtils.getString(R.string.goods_out_of_stock));
                        } else {
                            btn_goods_pop_done.setEnabled(true);
                            btn_goods_pop_done.setText(ResourceUtils.getString(R.string.add_cart));

                            if (goodsDetail.getInfo().getBuy_min_quota() > 0) {
                                tv_goods_sku_num_limit.setText(String.format(context.getResources().getString(R.string.goods_buy_at_least), goodsDetail.getInfo().getBuy_min_quota()));
                                tv_goods_sku_num_limit.setVisibility(View.VISIBLE);
                                ly_goods_sku_num.setMinLimit(goodsDetail.getInfo().getBuy_min_quota());
                            } else {
                                ly_goods_sku_num.setMinLimit(0);
                            }

                            if (goodsDetail.getInfo().getBuy_quota() > 0) {
                                int quantity_limit = Math.min(ss.getQuantity(), goodsDetail.getInfo().getBuy_quota());
                                tv_goods_sku_num_limit.setText(String.format(ResourceUtils.getString(R.string.goods_buy_limit), quantity_limit));
                                tv_goods_sku_num_limit.setVisibility(View.VISIBLE);
                                ly_goods_sku_num.setMaxLimit(quantity_limit);
                            } else {
                                ly_goods_sku_num.setMaxLimit(ss.getQuantity());
                            }
                        }
                        if (!TextUtils.isEmpty(ss.getImage_url())) {
                            iv_goods_sku_icon.setImage(ss.getImage_url());
                        }
                        tv_goods_sku_price.setText("\uffe5" + DataUtils.formatDecimal(ss.getPrice(), 2));
                    } else {
                        // An incomplete or unmatched selection reverts to the goods' total stock
                        // and base price and keeps the button disabled. The max limit and the
                        // image keep their last values.
                        btn_goods_pop_done.setEnabled(false);
                        tv_goods_stock.setText(String.valueOf(totalQuantity));
                        tv_goods_sku_price.setText("\uffe5" + DataUtils.formatDecimal(goodsDetail.getInfo().getPrice(), 2));

                        if (goodsDetail.getInfo().getBuy_min_quota() > 0) {
                            tv_goods_sku_num_limit.setText(String.format(context.getResources().getString(R.string.goods_buy_at_least), goodsDetail.getInfo().getBuy_min_quota()));
                            tv_goods_sku_num_limit.setVisibility(View.VISIBLE);
                            ly_goods_sku_num.setMinLimit(goodsDetail.getInfo().getBuy_min_quota());
                        } else {
                            ly_goods_sku_num.setMinLimit(0);
                        }
                    }
                }
            });
            ly_goods_sku_area.addView(skuView);
        }

    }

    /**
     * The done button starts disabled and is enabled only where a sku or a promotion is resolved.
     */
    public GoodsSkuDialog(Context context, GoodsDetail goodsDetail) {
        this.context = context;
        dialog = new MYBottomDialog(context, R.layout.view_goods_pop, 2131558897);
        // Views must be bound before any field below is touched, and goodsDetail must be set
        // before loadSkuViews runs.
        ButterKnife.bind(this, dialog.getContentView());
        // A tap on the content view itself, one that no child view takes, dismisses the dialog.
        dialog.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_close.setOnClickListener(this);
        btn_goods_pop_done.setOnClickListener(this);
        btn_goods_pop_done.setEnabled(false);

        this.goodsDetail = goodsDetail;

        tv_goods_sku_title.setText(goodsDetail.getInfo().getName_cn());

        if (goodsDetail.getInfo().getBuy_min_quota() > 0) {
            tv_goods_sku_num_limit.setText(String.format(context.getResources().getString(R.string.goods_buy_at_least), goodsDetail.getInfo().getBuy_min_quota()));
            tv_goods_sku_num_limit.setVisibility(View.VISIBLE);
            ly_goods_sku_num.setMinLimit(goodsDetail.getInfo().getBuy_min_quota());
        }

        // This runs before both branches below, so the goods thumbnail is the first image shown,
        // and a promotion or sku image set below replaces it.
        iv_goods_sku_icon.setImage(goodsDetail.getInfo().getPicture_thumb_url());
        // A promotion replaces sku choice entirely: the option area is hidden, and the price,
        // stock, image and the sku id sent on done all come from the promotion.
        if (goodsDetail.getPromotion() != null) {
            v_divider.setVisibility(View.GONE);
            ly_goods_sku_area.setVisibility(View.GONE);
            tv_goods_sku_price.setText("\uffe5" + DataUtils.formatDecimal(goodsDetail.getPromotion().getPromotion_price(), 2));
            tv_goods_stock.setText(String.valueOf(goodsDetail.getPromotion().getPromotion_quantity()));
            btn_goods_pop_done.setEnabled(true);
            iv_goods_sku_icon.setImage(goodsDetail.getPromotion().getGoods_image_url());
            int promotion_quantity = 0;
            // A per-order maximum of 0 means there is no per-order cap, so the limit is the
            // promotion stock. Otherwise the limit is the smaller value; for example, 2 per order
            // with 10 in stock allows 2.
            if (goodsDetail.getPromotion().getPromotion_max_per_order() == 0) {
                promotion_quantity = goodsDetail.getPromotion().getPromotion_quantity();
            } else {
                promotion_quantity = Math.min(goodsDetail.getPromotion().getPromotion_max_per_order(), goodsDetail.getPromotion().getPromotion_quantity());
            }
            ly_goods_sku_num.setMaxLimit(promotion_quantity);
            if (goodsDetail.getPromotion().getPromotion_max_per_order() > 0) {
                tv_goods_sku_num_limit.setText(String.format(context.getResources().getString(R.string.goods_buy_limit), promotion_quantity));
                tv_goods_sku_num_limit.setVisibility(View.VISIBLE);
            }
        } else {
            tv_goods_sku_price.setText("\uffe5" + DataUtils.formatDecimal(goodsDetail.getInfo().getPrice(), 2));
            loadSkuViews();
        }
    }

    @Bind(R.id.ly_goods_sku_num)
    MYGoodsNumSelector ly_goods_sku_num;
    @Bind(R.id.tv_goods_stock)
    TextView tv_goods_stock;
    @Bind(R.id.iv_goods_sku_icon)
    MYImageView iv_goods_sku_icon;
    @Bind(R.id.v_divider)
    View v_divider;
    @Bind(R.id.tv_goods_sku_title)
    TextView tv_goods_sku_title;
    @Bind(R.id.tv_goods_sku_price)
    TextView tv_goods_sku_price;
    @Bind(R.id.tv_goods_sku_num_limit)
    TextView tv_goods_sku_num_limit;
    @Bind(R.id.ly_goods_sku_area)
    LinearLayout ly_goods_sku_area;

    /**
     * Done passes the promotion's sku id when there is a promotion, otherwise the id from
     * getSelectedSku, together with the selector's count. It then dismisses whether or not a
     * listener is set. Close only dismisses.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_goods_pop_done:
                if (listener != null) {
                    if (goodsDetail.getPromotion() == null) {
                        // In this path the button is enabled only after a sku has been resolved,
                        // so getSelectedSku is expected to return a non-null sku here.
                        listener.onData(view, new SKUData(getSelectedSku().getId(), ly_goods_sku_num.getNum()));
                    } else {
                        listener.onData(view, new SKUData(goodsDetail.getPromotion().getMerchant_goods_sku_id(), ly_goods_sku_num.getNum()));
                    }
                }
                dialog.dismiss();
                break;
            case R.id.tv_close:
                dialog.dismiss();
                break;
        }
    }


    @Bind(R.id.tv_close)
    TextView tv_close;
    @Bind(R.id.btn_goods_pop_done)
    Button btn_goods_pop_done;


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The value passed to the listener on done: the chosen sku id and the quantity taken from the
     * selector.
     */
    public static class SKUData {
        public int skuId;
        public int quantity;

        public SKUData(int skuId, int quantity) {
            this.skuId = skuId;
            this.quantity = quantity;
        }
    }
}
