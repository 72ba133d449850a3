/*
 * Shows the shopping cart as a sectioned list. Each CartItem in the loaded list is one shop
 * section with a header row, one row per GoodsCartItem, and a footer with fees and a pay button.
 * The base list loader fetches the cart from getUrl and owns the item list; ShoppingCartAdapter
 * reads that list directly, and every user action changes those CartItem objects in place before
 * redrawing. Selection changes go through updateFees, which asks the server to recalculate a
 * shop's fees. Edit mode and deletion send quantities to the cart update URL, and the pay button
 * hands the selected goods to order confirmation.
 */
package com.brimerex.mymall.context.cart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.MYCheckBox;
import com.brimerex.mymall.appwidget.MYGoodsNumSelector;
import com.brimerex.mymall.appwidget.MYMiddleLineText;
import com.brimerex.mymall.appwidget.emptyview.MYShoppingCartEmptyView;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.context.base.BaseListLoaderFragment;
import com.brimerex.mymall.context.goods.GoodsDetailActivity;
import com.brimerex.mymall.context.order.OrderConfirmActivity;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.entities.CartItem;
import com.brimerex.mymall.entities.FeeFooter;
import com.brimerex.mymall.entities.GoodsCartItem;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYPullRefreshLayout;
import com.dradera.api.appwidget.MYRightOptionView;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.appwidget.list.MYRightDeleteListView;
import com.dradera.api.appwidget.list.MYRightDeleteListViewSectionAdapter;
import com.dradera.api.appwidget.list.MYSectionViewHolder;
import com.dradera.api.base.BaseActivityResult;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.http.HttpObjectListener;
import com.dradera.api.http.HttpObjectRequester;
import com.dradera.api.listener.CheckedListener;
import com.dradera.api.listener.DataListener;
import com.dradera.api.listener.DoneListener;
import com.dradera.api.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartFragment extends BaseListLoaderFragment<CartItem> implements BaseActivityResult {

    /**
     * Filled by the view binder. It is also handed to the base loader through getListView and
     * receives the adapter in initView.
     */
    @Bind(R.id.lv_list)
    MYRightDeleteListView lv_list;

    @Bind(R.id.navigation_bar)
    MYNavigationBar navigation_bar;

    /**
     * Pull-to-refresh container. Its spinner is stopped by the loader's done listener set in
     * initView.
     */
    @Bind(R.id.pr_refresh)
    MYPullRefreshLayout pr_refresh;

    /**
     * Created in initView. updateFees and the delete dialog call into it, so both depend on
     * initView having run.
     */
    ShoppingCartAdapter adapter;
    /**
     * Taken from the fragment's context in initView and used by the three create*Holder methods to
     * inflate rows.
     */
    LayoutInflater inflater;


    @Override
    public int getResID() {
        return R.layout.fragment_shopping_cart;
    }

    /**
     * After the base setup, this wires the back button, the adapter with its empty view, and the
     * two-way link between the loader and pull-to-refresh.
     */
    @Override
    public void initView(View parentView) {
        super.initView(parentView);

        dataLoaded = true;

        // Class names are compared, so only a host whose class is exactly MainActivity hides the
        // back button. Any other host, including a subclass of MainActivity, shows it and finishes
        // itself when it is tapped.
        if (!getActivity().getClass().getName().equals(MainActivity.class.getName())) {
            navigation_bar.getLeftView().setVisibility(View.VISIBLE);
            // Only the left listener is given; the other two slots are passed null.
            navigation_bar.setClickListeners(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            }, null, null);
        } else {
            navigation_bar.getLeftView().setVisibility(View.GONE);
        }

        inflater = LayoutInflater.from(getContext());

        adapter = new ShoppingCartAdapter(this);

        adapter.setEmptyView(new MYShoppingCartEmptyView(getContext()));
        adapter.emptyViewEnabled = true;

        lv_list.setAdapter(adapter);

        // Whatever started the load, a pull or a refresh from elsewhere, the spinner is stopped
        // once the loader reports it is done.
        listLoader.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                pr_refresh.finishRefresh();
            }
        });
        // Pulling is never disabled and uses an offset of 0. A pull hands the reload to the
        // loader, whose done listener above ends the spinner.
        pr_refresh.setRefreshListener(new MYPullRefreshLayout.OnRefreshListener() {
            @Override
            public boolean isRefreshDisabled() {
                return false;
            }

            @Override
            public int getRefreshOffset() {
                return 0;
            }

            @Override
            public void onRefresh() {
                listLoader.refresh();
            }
        });
    }

    @Override
    public boolean isCache() {
        return true;
    }

    /**
     * When no user is logged in, the cart is reloaded on every resume, before the base class's own
     * resume handling. Logged-in users get no extra reload here. The edit-mode failure handler in
     * the adapter calls this method as well.
     */
    @Override
    public void onResume() {
        if (!UserUtils.isLoggedIn()) {
            listLoader.refresh();
        }
        super.onResume();
    }

    /**
     * The token is read on each call, so the URL uses whoever is logged in when the load starts.
     */
    @Override
    public String getUrl() {
        return UrlConstant.cartDetailUrl + UserUtils.getToken();
    }

    @Override
    public MYListView getListView() {
        return lv_list;
    }

    /**
     * The loader parses the response into this array type; each CartItem becomes one shop section.
     */
    @Override
    public Class<CartItem[]> getItemsClass() {
        return CartItem[].class;
    }

    @Override
    public JSONObject getParams() {
        return null;
    }

    /**
     * Sectioned adapter over listLoader.getItems(). Section i is shop i, with exactly one header,
     * one footer and one row per goods. It is also the checked, click and quantity listener of
     * every row. Each view it listens to carries its holder in its tag, and the holder's
     * sectionIndex and itemPosition are how a callback finds the CartItem and GoodsCartItem it
     * acts on.
     */
    class ShoppingCartAdapter extends MYRightDeleteListViewSectionAdapter implements CheckedListener, DataListener<Integer> {

        /**
         * The adapter reaches the loader, the inflater and updateFees through this reference.
         */
        final ShoppingCartFragment fragment;

        ShoppingCartAdapter(ShoppingCartFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * No rows come before the first section.
         */
        @Override
        public int getLeadingCount() {
            return 0;
        }

        @Override
        public int getHeaderCount(int sectionIndex) {
            return 1;
        }

        @Override
        public int getFooterCount(int sectionIndex) {
            return 1;
        }

        /**
         * Read from the live list, so removing a CartItem in removeGoods shrinks the section count
         * at once.
         */
        @Override
        public int getSectionCount() {
            return listLoader.getItems().size();
        }

        /**
         * A shop whose goods array is null gets no goods rows, only its header and footer.
         */
        @Override
        public int getSectionItemCount(int section) {
            GoodsCartItem[] goods = listLoader.getItems().get(section).getMerchant_goods();
            return goods == null ? 0 : goods.length;
        }

        /**
         * Loading the next page is delegated to the fragment's loader.
         */
        @Override
        public void onLoadMore() {
            fragment.listLoader.loadMore();
        }

        @Override
        public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return null;
        }

        /**
         * Each factory method here delegates to a typed builder. bind*ViewHolder casts back to the
         * same types, so creation and binding must stay paired.
         */
        @Override
        public MYSectionViewHolder createHeaderViewHolder(ViewGroup parent) {
            return createHeaderHolder(parent);
        }

        @Override
        public MYSectionViewHolder createFooterViewHolder(ViewGroup parent) {
            return createFooterHolder(parent);
        }

        @Override
        public MYSectionViewHolder createItemViewHolder(ViewGroup parent) {
            return createContentHolder(parent);
        }

        @Override
        public void bindHeaderViewHolder(MYSectionViewHolder holder) {
            bindHeaderHolder((ShoppingCartHeaderHolder) holder);
        }

        @Override
        public void bindFooterViewHolder(MYSectionViewHolder holder) {
            bindFooterHolder((ShoppingCartFooterHolder) holder);
        }

        @Override
        public void bindItemViewHolder(MYSectionViewHolder holder) {
            bindContentHolder((ShoppingCartContentHolder) holder);
        }

        /**
         * Inflated without attaching to the parent, which leaves the list to add the row itself.
         */
        public ShoppingCartHeaderHolder createHeaderHolder(ViewGroup parent) {
            View headerView = fragment.inflater.inflate(R.layout.mall_item_shopping_cart_header, parent, false);
            return new ShoppingCartHeaderHolder(fragment, headerView);
        }

        /**
         * Holders are reused, so tags and listeners are set again on each bind. The tags let
         * onCheckedChanged and onClick find this header's section.
         */
        public void bindHeaderHolder(ShoppingCartHeaderHolder shoppingCartHeaderHolder) {
            shoppingCartHeaderHolder.cb_shopping_cart_header.setTag(shoppingCartHeaderHolder);
            shoppingCartHeaderHolder.cb_shopping_cart_header.setCheckedListener(this);
            shoppingCartHeaderHolder.ly_shopping_cart_header_cb_area.setTag(shoppingCartHeaderHolder);
            shoppingCartHeaderHolder.ly_shopping_cart_header_cb_area.setOnClickListener(this);
            shoppingCartHeaderHolder.tv_shopping_cart_header_edit.setTag(shoppingCartHeaderHolder);
            shoppingCartHeaderHolder.tv_shopping_cart_header_edit.setOnClickListener(this);


            CartItem item = fragment.listLoader.getItems().get(shoppingCartHeaderHolder.sectionIndex);

            shoppingCartHeaderHolder.tv_shopping_cart_header_shop_name.setText(item.getMerchant_shop().getName());
            // The header checkbox mirrors the shop's selected flag, which onCheckedChanged keeps
            // in step with its goods.
            shoppingCartHeaderHolder.cb_shopping_cart_header.setChecked(item.isSelected());
            // The edit link reads done while the shop is in edit mode and edit otherwise, matching
            // the toggle in onClick.
            if (item.isInedit()) {
                shoppingCartHeaderHolder.tv_shopping_cart_header_edit.setText(R.string.overview_done);
            } else {
                shoppingCartHeaderHolder.tv_shopping_cart_header_edit.setText(R.string.overview_edit);
            }

            // The coupon link appears only when the shop has at least one coupon; a null or empty
            // array hides it.
            if (item.getShop_coupons() != null && item.getShop_coupons().length != 0) {
                shoppingCartHeaderHolder.tv_shopping_cart_header_coupon.setVisibility(View.VISIBLE);
            } else {
                shoppingCartHeaderHolder.tv_shopping_cart_header_coupon.setVisibility(View.GONE);
            }

            // The shop name, shop icon and coupon link are wired through bindClick. onClick
            // handles their ids by opening the shop page or the coupon dialog.
            bindClick(shoppingCartHeaderHolder.tv_shopping_cart_header_shop_name, shoppingCartHeaderHolder);
            bindClick(shoppingCartHeaderHolder.iv_shopping_cart_header_shop_icon, shoppingCartHeaderHolder);
            bindClick(shoppingCartHeaderHolder.tv_shopping_cart_header_coupon, shoppingCartHeaderHolder);
        }

        public ShoppingCartFooterHolder createFooterHolder(ViewGroup parent) {
            View footerView = fragment.inflater.inflate(R.layout.mall_item_shopping_cart_footer, parent, false);
            return new ShoppingCartFooterHolder(fragment, footerView);
        }

        /**
         * The divider under a footer is hidden only for the last section. With 3 shops, the footer
         * with sectionIndex 2 equals 3 - 1 and loses its divider.
         */
        public void bindFooterHolder(ShoppingCartFooterHolder shoppingCartFooterHolder) {
            if (shoppingCartFooterHolder.sectionIndex == getSectionCount() - 1) {
                shoppingCartFooterHolder.v_divider.setVisibility(View.GONE);
            } else {
                shoppingCartFooterHolder.v_divider.setVisibility(View.VISIBLE);
            }
            CartItem item = fragment.listLoader.getItems().get(shoppingCartFooterHolder.sectionIndex);
            // A tax-free shop still shows its tax fee, struck through.
            if (item.isFree_tax()) {
                shoppingCartFooterHolder.tv_shopping_cart_footer_tax_fee.applyStrikeThrough();
            } else {
                shoppingCartFooterHolder.tv_shopping_cart_footer_tax_fee.clearStrikeThrough();
            }
            // Warehouse categories 1 and 3 share one icon and category 2 has another; any other
            // value leaves the image as it was.
            switch (item.getWarehouse_category()) {
                case 1:
                case 3:
                    shoppingCartFooterHolder.iv_shopping_cart_footer_warehouse.setImageResource(R.drawable.mall_warehouse_fba);
                    break;
                case 2:
                    shoppingCartFooterHolder.iv_shopping_cart_footer_warehouse.setImageResource(R.drawable.mall_warehouse_shct);
                    break;
            }
            // These are the fees last stored on the CartItem by updateFees, or those loaded with
            // the cart.
            shoppingCartFooterHolder.tv_shopping_cart_footer_tax_fee.setText(DataUtils.formatDecimal(item.getTax_fee(), 2));
            shoppingCartFooterHolder.tv_shopping_cart_footer_goods_fee.setText(DataUtils.formatDecimal(item.getGoods_fee(), 2));
            shoppingCartFooterHolder.tv_shopping_cart_footer_total_fee.setText(DataUtils.formatDecimal(item.getTotal_fee(), 2));

            // total quantity of the selected goods in this shop
            int count = 0;
            if (item != null && item.getMerchant_goods() != null) {
                for (GoodsCartItem goods : item.getMerchant_goods()) {
                    if (goods.isSelected()) {
                        count += goods.getQuantity();
                    }
                }
            }
            // With nothing selected, pay is disabled and the warning is hidden, whatever can_buy
            // and alert hold. Otherwise pay follows can_buy, and the warning shows the alert text
            // when it is non-empty. Example: selected quantities 2 and 1 give a count of 3, so pay
            // is enabled exactly when can_buy is true.
            if (count == 0) {
                shoppingCartFooterHolder.tv_shopping_cart_warning.setVisibility(View.GONE);
                shoppingCartFooterHolder.btn_shopping_cart_footer_pay.setEnabled(false);
            } else {
                if (!item.isCan_buy()) {
                    shoppingCartFooterHolder.btn_shopping_cart_footer_pay.setEnabled(false);
                } else {
                    shoppingCartFooterHolder.btn_shopping_cart_footer_pay.setEnabled(true);
                }
                if (!TextUtils.isEmpty(item.getAlert())) {
                    shoppingCartFooterHolder.tv_shopping_cart_warning.setVisibility(View.VISIBLE);
                    shoppingCartFooterHolder.tv_shopping_cart_warning.setText(item.getAlert());
                } else {
                    shoppingCartFooterHolder.tv_shopping_cart_warning.setVisibility(View.GONE);
                }
            }

            // The pay button carries its holder so onClick can find the shop it belongs to.
            shoppingCartFooterHolder.btn_shopping_cart_footer_pay.setTag(shoppingCartFooterHolder);
            shoppingCartFooterHolder.btn_shopping_cart_footer_pay.setOnClickListener(this);
        }

        public ShoppingCartContentHolder createContentHolder(ViewGroup parent) {
            View contentView = fragment.inflater.inflate(R.layout.mall_item_shopping_cart_content, parent, false);
            return new ShoppingCartContentHolder(fragment, contentView);
        }

        /**
         * The row checkbox, the row and the checkbox area all carry the holder in their tag. The
         * row also gets this adapter as its toggle listener and its click listener.
         */
        public void bindContentHolder(ShoppingCartContentHolder shoppingCartContentHolder) {
            shoppingCartContentHolder.cb_shopping_cart_content.setTag(shoppingCartContentHolder);
            shoppingCartContentHolder.cb_shopping_cart_content.setCheckedListener(this);

            shoppingCartContentHolder.ly_shopping_cart_content.setTag(shoppingCartContentHolder);
            shoppingCartContentHolder.ly_shopping_cart_content.setToggleListener(this);

            shoppingCartContentHolder.ly_shopping_cart_content.setOnClickListener(this);

            shoppingCartContentHolder.ly_shopping_cart_content_cb_area.setTag(shoppingCartContentHolder);
            shoppingCartContentHolder.ly_shopping_cart_content_cb_area.setOnClickListener(this);

            CartItem item = fragment.listLoader.getItems().get(shoppingCartContentHolder.sectionIndex);
            // itemPosition indexes the section's goods array, the same array getSectionItemCount
            // used to size the section.
            GoodsCartItem goods = item.getMerchant_goods()[shoppingCartContentHolder.itemPosition];

            shoppingCartContentHolder.iv_shopping_cart_content.setImage(goods.getPicture_thumb_url());
            shoppingCartContentHolder.tv_shopping_cart_content_title.setText(goods.getName_cn());

            // Each element of the SKU JSON array is an object with k and v, and they are joined as
            // k:v with a trailing space. For [{"k":"Color","v":"Red"},{"k":"Size","v":"M"}] the
            // text is "Color:Red Size:M ". Any exception while parsing or reading, including one
            // from a null array, leaves the SKU text empty.
            try {
                JSONArray skuArray = JSON.parseArray(goods.getSku_properties_json_cn());
                String displaySku = "";
                for (int i = 0; i < skuArray.size(); i++) {
                    displaySku += skuArray.getJSONObject(i).getString("k") + ":" + skuArray.getJSONObject(i).getString("v") + " ";
                }
                shoppingCartContentHolder.tv_shopping_cart_content_sku.setText(displaySku);
            } catch (Exception e) {
                com.dradera.api.utils.LogUtils.e("parse sku error");
                shoppingCartContentHolder.tv_shopping_cart_content_sku.setText("");
            }

            // The price and quantity come from the goods' own fields, and the quantity selector
            // below starts from the same quantity.
            shoppingCartContentHolder.tv_shopping_cart_content_price.setText("\uffe5" + DataUtils.formatDecimal(goods.getPrice(), 2));
            shoppingCartContentHolder.tv_shopping_cart_content_num.setText("x" + goods.getQuantity());
            shoppingCartContentHolder.cb_shopping_cart_content.setChecked(goods.isSelected());

            shoppingCartContentHolder.ly_shopping_cart_goods_num.setNum(goods.getQuantity());
            // The tax fraction is scaled by 100 and truncated by the int cast: a tax of 0.119
            // gives 11.9, shown as 11%.
            shoppingCartContentHolder.tv_shopping_cart_footer_tax_rate.setText(String.valueOf((int) (goods.getTax() * 100)) + "%");

            // In edit mode the title and price give way to the quantity selector and the delete
            // button, and the row's right option is disabled; outside edit mode the reverse
            // applies. The selector's tag, limit and listener are set only in edit mode, since it
            // is hidden otherwise.
            if (item.isInedit()) {
                shoppingCartContentHolder.tv_shopping_cart_content_title.setVisibility(View.GONE);
                shoppingCartContentHolder.ly_shopping_cart_goods_price_area.setVisibility(View.GONE);
                shoppingCartContentHolder.ly_shopping_cart_goods_num.setVisibility(View.VISIBLE);
                shoppingCartContentHolder.ly_shopping_cart_goods_num.setTag(shoppingCartContentHolder);
                // The selector cannot go above the smaller of the purchase quota and the stock: a
                // quota of 5 with 3 in stock allows at most 3.
                shoppingCartContentHolder.ly_shopping_cart_goods_num.setMaxLimit(Math.min(goods.getBuy_quota(), goods.getStock()));
                shoppingCartContentHolder.ly_shopping_cart_goods_num.setDataListener(this);
                shoppingCartContentHolder.btn_shopping_cart_content_delete.setVisibility(View.VISIBLE);
                shoppingCartContentHolder.btn_shopping_cart_content_delete.setTag(shoppingCartContentHolder);
                shoppingCartContentHolder.btn_shopping_cart_content_delete.setOnClickListener(this);
                shoppingCartContentHolder.ly_shopping_cart_content.setOptionDisable(true);
            } else {
                shoppingCartContentHolder.tv_shopping_cart_content_title.setVisibility(View.VISIBLE);
                shoppingCartContentHolder.ly_shopping_cart_goods_price_area.setVisibility(View.VISIBLE);
                shoppingCartContentHolder.ly_shopping_cart_goods_num.setVisibility(View.GONE);
                shoppingCartContentHolder.btn_shopping_cart_content_delete.setVisibility(View.GONE);
                shoppingCartContentHolder.ly_shopping_cart_content.setOptionDisable(false);
            }

        }

        /**
         * Both option-view lookups below cast to the goods row holder, so they hold only for goods
         * rows.
         */
        public MYRightOptionView getContentOptionView(ShoppingCartContentHolder holder) {
            return holder.ly_shopping_cart_content;
        }

        @Override
        public MYRightOptionView getSectionRightOptionView(MYSectionViewHolder holder) {
            return getContentOptionView((ShoppingCartContentHolder) holder);
        }

        @Override
        public MYRightOptionView getRightOptionView(MYDefaultViewHolder holder) {
            return getContentOptionView((ShoppingCartContentHolder) holder);
        }

        //-----callback
        @Override
        public void removeItem(MYSectionViewHolder sectionViewHolder) {
            // Both removal callbacks hand the row to removeGoods.
            removeGoods((ShoppingCartContentHolder) sectionViewHolder);
        }

        @Override
        public void onBindHeaderViewHolder(MYDefaultViewHolder holder) {

        }

        @Override
        public void onDeleteItem(MYDefaultViewHolder itemViewHolder) {
            removeGoods((ShoppingCartContentHolder) itemViewHolder);
        }

        /**
         * The selector's tag, set in bindContentHolder's edit branch, leads back to the row.
         * Nothing is sent here; the new quantity reaches the server only when the shop leaves edit
         * mode in onClick.
         */
        @Override
        public void onData(View view, Integer value) {
            ShoppingCartContentHolder holder = (ShoppingCartContentHolder) view.getTag();
            CartItem item = fragment.listLoader.getItems().get(holder.sectionIndex);
            //change local quantity firstly
            item.getMerchant_goods()[holder.itemPosition].setQuantity(value);
        }

        /**
         * Removes one goods locally first, then asks the cart update URL to set its quantity to 0.
         * If it was the shop's only goods, the whole CartItem is dropped, which shifts every later
         * section's index down by one. Otherwise the array is rebuilt without it, so removing
         * position 1 of [g0, g1, g2] leaves [g0, g2].
         */
        public void removeGoods(ShoppingCartContentHolder view) {
            CartItem item = fragment.listLoader.getItems().get(view.sectionIndex);
            JSONArray array = new JSONArray();
            JSONObject merchantItem = new JSONObject();
            // The ids are read before the array is replaced, because itemPosition refers to the
            // old array.
            merchantItem.put("id", item.getMerchant_goods()[view.itemPosition].getMerchant_goods_id());
            merchantItem.put("sku_id", item.getMerchant_goods()[view.itemPosition].getMerchant_goods_sku_id());
            merchantItem.put("quantity", 0);
            array.add(merchantItem);
            if (item.getMerchant_goods().length == 1) {
                fragment.listLoader.getItems().remove(view.sectionIndex);
            } else {
                GoodsCartItem[] newGoods = new GoodsCartItem[item.getMerchant_goods().length - 1];
                int index = 0;
                for (int i = 0; i < item.getMerchant_goods().length; i++) {
                    if (i != view.itemPosition) {
                        newGoods[index] = item.getMerchant_goods()[i];
                        index++;
                    }
                }
                item.setMerchant_goods(newGoods);
            }
            // item is still used for the shop id even when it was removed from the list above.
            HttpJsonRequester requester = new HttpJsonRequester(
                    UrlConstant.cartUpdateUrl + UserUtils.getToken(),
                    new ParamsBuilder()
                            .putParam("merchant_shop_id", item.getMerchant_shop().getId())
                            .putParam("merchant_goods", array)
                            .createParams(),
                    new HttpListener<JSONObject>() {
                        @Override
                        public void onError(boolean success, int value, String message, JSONObject result) {
                            // The listener receives every result in onError. A value of 0 means
                            // success and needs nothing more; any other value shows the message
                            // and refreshes the list, so it matches the server again.
                            if (value != 0) {
                                MYToast.show(message);
                                fragment.listLoader.refresh();
                            }
                        }
                    }
            );
            HttpEngine.getInstance().send(requester, fragment);
        }

        /**
         * Keeps the shop flag and the goods flags consistent, then refreshes the fees. A header
         * change sets every goods of the shop to the same value. A goods change sets that goods;
         * checking it marks the shop selected only when all its goods are now selected, and
         * unchecking it clears the shop. Example: with 3 goods of which 2 are selected, checking
         * the third selects the shop. Views without a tag are ignored.
         */
        @Override
        public void onCheckedChanged(View v, boolean value) {
            Object tag = v.getTag();
            if (tag != null) {
                MYSectionViewHolder viewHolder = (MYSectionViewHolder) tag;
                CartItem item = fragment.listLoader.getItems().get(viewHolder.sectionIndex);
                if (tag instanceof ShoppingCartHeaderHolder) {
                    if (value) {
                        item.setSelected(true);
                        // A null goods array is treated as empty, so only the shop flag changes.
                        for (GoodsCartItem goods : item.getMerchant_goods() != null ? item.getMerchant_goods() : new GoodsCartItem[0]) {
                            goods.setSelected(true);
                        }
                    } else {
                        item.setSelected(false);
                        for (GoodsCartItem goods : item.getMerchant_goods() != null ? item.getMerchant_goods() : new GoodsCartItem[0]) {
                            goods.setSelected(false);
                        }
                    }
                } else if (tag instanceof ShoppingCartContentHolder) {
                    item.getMerchant_goods()[viewHolder.itemPosition].setSelected(value);
                    if (value) {
                        boolean flag = true;
                        for (GoodsCartItem goods : item.getMerchant_goods()) {
                            if (!goods.isSelected()) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            item.setSelected(true);
                        }
                    } else {
                        if (item.isSelected()) {
                            item.setSelected(false);
                        }
                    }
                }
                // On its success paths updateFees redraws the list, which brings the checkboxes
                // and the footer up to date.
                updateFees(item);
            }
        }

        /**
         * Every view routed here must carry a section holder in its tag, because the holder and
         * its CartItem are looked up before the switch on the view id. super.onClick runs after
         * the switch, but the two early returns skip it.
         */
        @Override
        public void onClick(final View v) {
            MYSectionViewHolder holder = (MYSectionViewHolder) v.getTag();
            final CartItem item = fragment.listLoader.getItems().get(holder.sectionIndex);
            switch (v.getId()) {
                // A tap on the area around the header checkbox toggles the checkbox itself; the
                // goods row area below does the same for its checkbox.
                case R.id.ly_shopping_cart_header_cb_area:
                    ShoppingCartHeaderHolder shoppingCartHeaderHolder = (ShoppingCartHeaderHolder) v.getTag();
                    shoppingCartHeaderHolder.cb_shopping_cart_header.toggle();
                    break;
                case R.id.tv_shopping_cart_header_coupon:
                    new ShoppingCartCouponDialog(fragment, item.getShop_coupons(), item.getMerchant_shop().getId()).show();
                    break;
                case R.id.tv_shopping_cart_header_shop_name:
                case R.id.iv_shopping_cart_header_shop_icon:
                    // The shop name and the shop icon both open the shop page, with the shop id in
                    // the bundle.
                    ActivityUtils.startActivity(fragment.getActivity(), ShopDetailActivity.class,
                            new ParamsBuilder()
                                    .putBundle(KeyConstant.shopId, item.getMerchant_shop().getId())
                                    .createBundle()
                    );
                    break;
                case R.id.tv_shopping_cart_header_edit:
                    // While openOptionView is set, a tap on edit only closes that view, clears the
                    // field and returns, leaving edit mode unchanged.
                    if (openOptionView != null) {
                        openOptionView.close();
                        openOptionView = null;
                        return;
                    }
                    // Leaving edit mode sends the quantity of every goods in the shop, selected or
                    // not. On success fees are recalculated. On failure the message is shown and
                    // onResume() is called, which reloads the list.
                    if (item.isInedit()) {
                        // The flag is cleared before the request, so the redraw below already
                        // shows the rows out of edit mode.
                        item.setInedit(false);
                        JSONArray array = new JSONArray();
                        for (GoodsCartItem cartItem : item.getMerchant_goods() != null ? item.getMerchant_goods() : new GoodsCartItem[0]) {
                            JSONObject merchantItem = new JSONObject();
                            merchantItem.put("id", cartItem.getMerchant_goods_id());
                            merchantItem.put("sku_id", cartItem.getMerchant_goods_sku_id());
                            merchantItem.put("quantity", cartItem.getQuantity());
                            array.add(merchantItem);
                        }
                        HttpJsonRequester requester = new HttpJsonRequester(
                                UrlConstant.cartUpdateUrl + UserUtils.getToken(),
                                new ParamsBuilder()
                                        .putParam("merchant_shop_id", item.getMerchant_shop().getId())
                                        .putParam("merchant_goods", array)
                                        .createParams(),
                                new HttpListener<JSONObject>() {
                                    @Override
                                    public void onError(boolean success, int value, String message, JSONObject result) {
                                        if (value != 0) {
                                            MYToast.show(message);
                                            fragment.onResume();
                                        } else {
                                            updateFees(item);
                                        }
                                    }
                                }
                        );
                        HttpEngine.getInstance().send(requester, fragment);
                    } else {
                        // Entering edit mode is local only; nothing is sent until edit mode is
                        // left.
                        item.setInedit(true);
                    }
                    // Redraws the list so the header label and the goods rows show the new mode.
                    ShoppingCartAdapter.this.notifyDataChanged();
                    break;
                // Deletion needs confirmation. On confirm, the row holder from the button's tag
                // goes to performDelete; cancel does nothing. v is final so the dialog listener
                // can read its tag later.
                case R.id.btn_shopping_cart_content_delete:
                    DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            adapter.performDelete((ShoppingCartContentHolder) v.getTag());
                        }
                    };
                    DialogInterface.OnClickListener negative = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    };
                    new AlertDialog.Builder(fragment.getActivity())
                            .setMessage(fragment.getString(R.string.shopping_cart_delete_confirm))
                            .setPositiveButton(fragment.getString(R.string.overview_delete), positive)
                            .setNegativeButton(fragment.getString(R.string.overview_cancel), negative)
                            .show();
                    break;
                // Builds a new CartItem holding only the selected goods, copies the shop, fees and
                // warehouse category from the section, and passes it as JSON to order confirmation
                // with the from-cart flag set. The fees are the ones last stored by updateFees.
                // With no selected goods, a message is shown and nothing opens.
                case R.id.btn_shopping_cart_footer_pay:
                    CartItem itemToOrder = new CartItem();
                    List<GoodsCartItem> selectedGoods = new ArrayList<>();
                    for (GoodsCartItem goods : item.getMerchant_goods()) {
                        if (goods.isSelected()) {
                            selectedGoods.add(goods);
                        }
                    }
                    if (selectedGoods.size() == 0) {
                        MYToast.show(getString(R.string.shopping_cart_select_goods));
                        return;
                    }
                    itemToOrder.setMerchant_goods(selectedGoods.toArray(new GoodsCartItem[selectedGoods.size()]));
                    itemToOrder.setMerchant_shop(item.getMerchant_shop());
                    itemToOrder.setTax_fee(item.getTax_fee());
                    itemToOrder.setGoods_fee(item.getGoods_fee());
                    itemToOrder.setTotal_fee(item.getTotal_fee());
                    itemToOrder.setWarehouse_category(item.getWarehouse_category());
                    String value = JSON.toJSONString(itemToOrder);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(KeyConstant.orderConfirmFromCart, true);
                    bundle.putString(KeyConstant.orderConfirmContent, value);
                    ActivityUtils.startActivity(fragment.getActivity(), OrderConfirmActivity.class, bundle);
                    break;
                case R.id.ly_shopping_cart_content_cb_area:
                    ShoppingCartContentHolder shoppingCartContentHolder = (ShoppingCartContentHolder) v.getTag();
                    shoppingCartContentHolder.cb_shopping_cart_content.toggle();
                    break;
                // Outside edit mode, a row tap opens the goods page by goods id; in edit mode the
                // tap does nothing here.
                case R.id.ly_shopping_cart_content:
                    if (!item.isInedit()) {
                        Bundle goodsBundle = new Bundle();
                        goodsBundle.putInt(KeyConstant.goodsId, item.getMerchant_goods()[holder.itemPosition].getMerchant_goods_id());
                        ActivityUtils.startActivity(fragment.getActivity(), GoodsDetailActivity.class, goodsBundle);
                    }
                    break;
            }
            super.onClick(v);
        }
    }

    // Recalculates the fees of a shop from its selected goods.
    final void updateFees(final CartItem item) {
        // With no selected goods, the fees and the tax-free flag are reset locally and no request
        // is made. Otherwise the selected goods' ids, SKU ids and quantities go to the order
        // calculation URL. On value 0 the six returned fields overwrite the CartItem and the list
        // is redrawn; on any other value only the message is shown and the old fees stay. Example:
        // 2 of 3 goods selected sends an array of 2 objects.
        JSONArray array = new JSONArray();
        for (GoodsCartItem cartItem : item.getMerchant_goods() != null ? item.getMerchant_goods() : new GoodsCartItem[0]) {
            if (cartItem.isSelected()) {
                JSONObject merchantItem = new JSONObject();
                merchantItem.put("id", cartItem.getMerchant_goods_id());
                merchantItem.put("sku_id", cartItem.getMerchant_goods_sku_id());
                merchantItem.put("quantity", cartItem.getQuantity());
                array.add(merchantItem);
            }
        }
        if (array.size() == 0) {
            item.setTax_fee(0f);
            item.setGoods_fee(0f);
            item.setTotal_fee(0f);
            item.setFree_tax(false);
            adapter.notifyDataChanged();
        } else {
            HttpObjectRequester<FeeFooter> requester = new HttpObjectRequester<>(
                    UrlConstant.orderCalcUrl + UserUtils.getToken(),
                    new ParamsBuilder()
                            .putParam("merchant_shop_id", item.getMerchant_shop().getId())
                            .putParam("merchant_goods", array)
                            .createParams(),
                    new HttpObjectListener<FeeFooter>() {
                        @Override
                        public void onError(boolean success, int value, String message, FeeFooter result, int tag) {
                            if (value == 0) {
                                item.setTax_fee(result.getTax_fee());
                                item.setGoods_fee(result.getGoods_fee());
                                item.setTotal_fee(result.getTotal_fee());
                                item.setFree_tax(result.isFree_tax());
                                item.setAlert(result.getAlert());
                                item.setCan_buy(result.isCan_buy());
                                adapter.notifyDataChanged();
                            } else {
                                MYToast.show(message);
                            }
                        }
                    },
                    FeeFooter.class
            );
            HttpEngine.getInstance().send(requester, this);
        }
    }

    /**
     * Header row holder; its view fields are filled by resource id by the matching view binder.
     */
    static class ShoppingCartHeaderHolder extends MYSectionViewHolder {
        final ShoppingCartFragment fragment;

        @Bind(R.id.cb_shopping_cart_header)
        MYCheckBox cb_shopping_cart_header;
        @Bind(R.id.tv_shopping_cart_header_edit)
        TextView tv_shopping_cart_header_edit;
        @Bind(R.id.tv_shopping_cart_header_coupon)
        TextView tv_shopping_cart_header_coupon;
        @Bind(R.id.tv_shopping_cart_header_shop_name)
        TextView tv_shopping_cart_header_shop_name;
        @Bind(R.id.ly_shopping_cart_header_cb_area)
        RelativeLayout ly_shopping_cart_header_cb_area;
        @Bind(R.id.iv_shopping_cart_header_shop_icon)
        ImageView iv_shopping_cart_header_shop_icon;

        public ShoppingCartHeaderHolder(ShoppingCartFragment fragment, View itemView) {
            super(itemView);
            this.fragment = fragment;
        }
    }

    /**
     * Goods row holder; its twelve view fields are filled by the matching view binder, and the
     * sectionIndex and itemPosition from MYSectionViewHolder locate its goods.
     */
    static class ShoppingCartContentHolder extends MYSectionViewHolder {
        final ShoppingCartFragment fragment;

        public ShoppingCartContentHolder(ShoppingCartFragment fragment, View itemView) {
            super(itemView);
            this.fragment = fragment;
        }

        @Bind(R.id.ly_shopping_cart_content)
        MYRightOptionView ly_shopping_cart_content;
        @Bind(R.id.cb_shopping_cart_content)
        MYCheckBox cb_shopping_cart_content;
        @Bind(R.id.iv_shopping_cart_content)
        MYImageView iv_shopping_cart_content;
        @Bind(R.id.tv_shopping_cart_content_title)
        TextView tv_shopping_cart_content_title;
        @Bind(R.id.tv_shopping_cart_content_sku)
        TextView tv_shopping_cart_content_sku;
        @Bind(R.id.tv_shopping_cart_content_price)
        TextView tv_shopping_cart_content_price;
        @Bind(R.id.tv_shopping_cart_content_num)
        TextView tv_shopping_cart_content_num;
        @Bind(R.id.btn_shopping_cart_content_delete)
        Button btn_shopping_cart_content_delete;
        @Bind(R.id.ly_shopping_cart_goods_num)
        MYGoodsNumSelector ly_shopping_cart_goods_num;
        @Bind(R.id.ly_shopping_cart_content_cb_area)
        RelativeLayout ly_shopping_cart_content_cb_area;
        @Bind(R.id.tv_shopping_cart_footer_tax_rate)
        TextView tv_shopping_cart_footer_tax_rate;
        @Bind(R.id.ly_shopping_cart_goods_price_area)
        LinearLayout ly_shopping_cart_goods_price_area;
    }

    /**
     * Footer row holder; its seven view fields come from its view binder. The tax fee view is a
     * MYMiddleLineText so bindFooterHolder can strike it through.
     */
    static class ShoppingCartFooterHolder extends MYSectionViewHolder {
        final ShoppingCartFragment fragment;

        @Bind(R.id.iv_shopping_cart_footer_warehouse)
        ImageView iv_shopping_cart_footer_warehouse;
        @Bind(R.id.tv_shopping_cart_footer_tax_fee)
        MYMiddleLineText tv_shopping_cart_footer_tax_fee;
        @Bind(R.id.tv_shopping_cart_footer_goods_fee)
        TextView tv_shopping_cart_footer_goods_fee;
        @Bind(R.id.tv_shopping_cart_footer_total_fee)
        TextView tv_shopping_cart_footer_total_fee;
        @Bind(R.id.btn_shopping_cart_footer_pay)
        Button btn_shopping_cart_footer_pay;
        @Bind(R.id.v_divider)
        View v_divider;
        @Bind(R.id.tv_shopping_cart_warning)
        TextView tv_shopping_cart_warning;

        public ShoppingCartFooterHolder(ShoppingCartFragment fragment, View itemView) {
            super(itemView);
            this.fragment = fragment;
        }
    }
}
