/*
 * Shows the details of one product. The product id and an optional SKU id come from the launching
 * intent, the details are fetched over HTTP once the process starts, and the result fills the
 * header, the price, the promotion countdown, the shop card and three info-tab fragments. The
 * fetched GoodsDetail is shared state that most click handlers and the tab listener read, so they
 * depend on that fetch having succeeded. Buy and add-to-cart both open a SKU dialog that is built
 * on the first bind. The chosen action is kept in actionType and read when the dialog reports a
 * selection; that selection either posts the item to the cart or builds a one-item CartItem and
 * opens order confirmation. The favourite toggle and the cart-count badge make their own requests.
 */
package com.brimerex.mymall.context.goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.R;
import com.brimerex.mymall.appwidget.ClickLimitListener;
import com.brimerex.mymall.constant.KeyConstant;
import com.brimerex.mymall.constant.UrlConstant;
import com.brimerex.mymall.context.ShareActivity;
import com.brimerex.mymall.context.base.BaseProcessActivity;
import com.brimerex.mymall.context.cart.ShoppingCartActivity;
import com.brimerex.mymall.context.image.ImagesViewerActivity;
import com.brimerex.mymall.context.message.MeMessageDetailActivity;
import com.brimerex.mymall.context.order.OrderConfirmActivity;
import com.brimerex.mymall.context.shops.ShopDetailActivity;
import com.brimerex.mymall.entities.CartItem;
import com.brimerex.mymall.entities.GoodsCartItem;
import com.brimerex.mymall.entities.GoodsDetail;
import com.brimerex.mymall.entities.SKU;
import com.brimerex.mymall.utils.DataUtils;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.ParamsBuilder;
import com.dradera.api.appwidget.MYBottomLineTabWidget;
import com.dradera.api.appwidget.MYNavigationBar;
import com.dradera.api.appwidget.MYNavigationImage;
import com.dradera.api.appwidget.MYTimeCountDown;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.appwidget.MYTopBottomPageLayout;
import com.dradera.api.appwidget.image.MYImageView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpJsonRequester;
import com.dradera.api.http.HttpListener;
import com.dradera.api.http.HttpObjectListener;
import com.dradera.api.http.HttpObjectRequester;
import com.dradera.api.listener.DataListener;
import com.dradera.api.listener.ItemClickListener;
import com.dradera.api.listener.ScrollableCheckListener;
import com.dradera.api.listener.SelectListener;
import com.dradera.api.utils.ActivityUtils;
import com.dradera.api.utils.LogUtils;
import com.dradera.api.utils.ResourceUtils;

import java.util.Date;

/**
 * Acts as the click listener for the shop, service and share entries and for the two purchase
 * buttons, and dispatches on view id in onClick. The other widgets get their own anonymous
 * listeners in initView.
 */
public class GoodsDetailActivity extends BaseProcessActivity implements View.OnClickListener {

    @Bind(R.id.navigationBar)
    MYNavigationBar navigationBar;

    @Bind(R.id.ly_goods_shop_go)
    LinearLayout ly_goods_shop_go;
    @Bind(R.id.ly_goods_share)
    LinearLayout ly_goods_share;

    @Bind(R.id.btn_goods_add_to_cart)
    Button btn_goods_add_to_cart;
    @Bind(R.id.btn_goods_pay)
    Button btn_goods_pay;

    @Bind(R.id.ni_goods_image_list)
    MYNavigationImage ni_goods_image_list;

    @Bind(R.id.tv_goods_title)
    TextView tv_goods_title;
    @Bind(R.id.tv_goods_price)
    TextView tv_goods_price;
    @Bind(R.id.tv_goods_market_price)
    TextView tv_goods_market_price;

    @Bind(R.id.iv_goods_shop_logo)
    MYImageView iv_goods_shop_logo;
    @Bind(R.id.tv_goods_shop_title)
    TextView tv_goods_shop_title;
    @Bind(R.id.tv_goods_shop_desc)
    TextView tv_goods_shop_desc;

    @Bind(R.id.iv_goods_fav)
    ImageView iv_goods_fav;

    @Bind(R.id.tab_goods_detail_tab)
    MYBottomLineTabWidget tab_goods_detail_tab;
    @Bind(R.id.pg_goods_detail)
    MYTopBottomPageLayout pg_goods_detail;

    @Bind(R.id.tv_goods_countdown)
    MYTimeCountDown tv_goods_countdown;
    @Bind(R.id.iv_goods_spike)
    ImageView iv_goods_spike;
    @Bind(R.id.ly_goods_spike)
    LinearLayout ly_goods_spike;
    @Bind(R.id.tv_goods_spike_label)
    TextView tv_goods_spike_label;

    @Bind(R.id.ly_goods_service)
    LinearLayout ly_goods_service;
    @Bind(R.id.ly_goods_fav)
    LinearLayout ly_goods_fav;
    @Bind(R.id.tv_goods_fav)
    TextView tv_goods_fav;

    @Bind(R.id.iv_goods_ship)
    MYImageView iv_goods_ship;
    @Bind(R.id.v_goods_ship_divider)
    View v_goods_ship_divider;

    /**
     * Sets the tab order: tab index i maps to fragmentClasses[i], and bindGoodsData fills
     * fragments[i] with a new instance of that class. Each class must implement
     * ScrollableCheckListener, because the page layout's scroll check casts the current fragment
     * to that type.
     */
    Class<?>[] fragmentClasses = new Class<?>[]{GoodsWebPageFragment.class, GoodsCommentsFragment.class, GoodsTipsFragment.class};
    /**
     * Stays all null until bindGoodsData runs. The tab listener indexes into this array, which is
     * why it checks goodsDetail first.
     */
    Fragment[] fragments = new Fragment[fragmentClasses.length];

    /**
     * Read once from the intent extras. It is used in the details request, in both favourite
     * requests and in the share URL.
     */
    int goodsId;
    GoodsDetail goodsDetail;
    GoodsSkuDialog skuDialog;

    /**
     * 0 means add to cart and 1 means buy now. onClick sets it just before showing the SKU dialog,
     * and the dialog's listener reads it to decide what to do with the selection.
     */
    int actionType = 0;
    int skuId;
    /**
     * Body of the details request, built in initView. It always holds merchant_goods_id, and also
     * merchant_goods_sku_id when the intent carries a SKU id. It is reused unchanged on every
     * reload in onResume.
     */
    JSONObject requestParams;

    @Override
    public int getResID() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The first listener closes the page and the third opens the shopping cart, while the
        // middle slot gets null. With an empty token the cart does not open and a logout broadcast
        // is sent instead.
        navigationBar.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getActivity().finish();
            }

        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (TextUtils.isEmpty(getToken())) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                } else {
                    ActivityUtils.startActivity(getActivity(), ShoppingCartActivity.class, null);
                }

            }
        });

        // Decides whether the top/bottom page layout may handle a scroll gesture itself. On the
        // top page it always may. On the lower page it may only when the selected tab fragment
        // reports that it cannot scroll. The fragment's own content therefore scrolls first, and
        // the gesture passes to the page layout once that content can go no further.
        pg_goods_detail.setScrollableCheckListener(new ScrollableCheckListener() {
            @Override
            public boolean canScroll() {

                if (!pg_goods_detail.isTopPage()) {
                    return !((ScrollableCheckListener) fragments[tab_goods_detail_tab.getTabIndex()]).canScroll();
                }

                return true;
            }
        });

        tab_goods_detail_tab.setSelectListener(new SelectListener() {
            @Override
            public void onSelect(int pos) {
                // fragments is filled only in bindGoodsData, so a selection made before the
                // details arrive is logged and ignored. It never hands an unfilled array slot to
                // replace.
                if (goodsDetail == null) {
                    LogUtils.debug("goods is null");
                } else {
                    getSupportFragmentManager().beginTransaction().replace(R.id.pg_goods_detail_content, fragments[pos]).commit();
                }

            }
        });

        ly_goods_shop_go.setOnClickListener(this);
        ly_goods_service.setOnClickListener(this);

        btn_goods_add_to_cart.setOnClickListener(this);
        btn_goods_pay.setOnClickListener(this);

        // fav
        ly_goods_fav.setOnClickListener(new ClickLimitListener() {
            @Override
            public void onValidClick(View v) {
                // Every exit from this handler calls reset(): this logged-out return and both
                // request callbacks. Any new path added here should keep that call.
                if (getToken() == null) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    reset();
                    return;
                }
                // The current collected flag picks the request. Collecting sends the single id as
                // merchant_goods_id; uncollecting sends it inside an array under
                // collected_goods_ids.
                if (!goodsDetail.is_collected()) {
                    String url = UrlConstant.GOODS_COLLECT + getToken();

                    HttpJsonRequester httpJsonRequester = new HttpJsonRequester(url, new ParamsBuilder().put(
                            "merchant_goods_id", goodsId
                    ).buildJson(), new HttpListener<JSONObject>() {
                        @Override
                        public void onError(boolean succeed, int code, String message, JSONObject data) {

                            // Callbacks named onError receive every outcome, here and throughout
                            // this class, and code 0 is the success case.
                            if (code == 0) {
                                MYToast.show(getString(R.string.txt_goods_fav_success));
                            } else {
                                MYToast.show(getString(R.string.txt_request_error));
                            }

                            // The flag, the icon selection, the label and its colour are set
                            // together, so they match what bindGoodsData shows for a collected
                            // item.
                            goodsDetail.setIs_collected(true);
                            iv_goods_fav.setSelected(true);
                            tv_goods_fav.setText(getString(R.string.txt_goods_unfav));
                            tv_goods_fav.setTextColor(ResourceUtils.getColor(R.color.red));
                            reset();
                        }
                    });

                    HttpEngine.getInstance().send(httpJsonRequester, (BaseActivity) getActivity());

                } else {
                    String url = UrlConstant.GOODS_UNCOLLECT + getToken();
                    HttpJsonRequester httpJsonRequester = new HttpJsonRequester(url, new ParamsBuilder().put("collected_goods_ids", new int[]{goodsId}).buildJson(), new HttpListener<JSONObject>() {
                        @Override
                        public void onError(boolean succeed, int code, String message, JSONObject data) {

                            if (code == 0) {
                                MYToast.show(getString(R.string.txt_goods_unfav_success));
                            } else {
                                MYToast.show(getString(R.string.txt_request_error));
                            }

                            goodsDetail.setIs_collected(false);
                            iv_goods_fav.setSelected(false);
                            tv_goods_fav.setText(getString(R.string.txt_goods_fav));
                            tv_goods_fav.setTextColor(ResourceUtils.getColor(R.color.dark_gray));
                            reset();

                        }
                    });

                    HttpEngine.getInstance().send(httpJsonRequester, (BaseActivity) getActivity());

                }
            }
        });

        // A missing bundle or a missing GOODS_ID extra ends the page at once, because every
        // request needs the id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KeyConstant.GOODS_ID)) {
            goodsId = bundle.getInt(KeyConstant.GOODS_ID);
            requestParams = new JSONObject();
            requestParams.put("merchant_goods_id", goodsId);
            // An incoming SKU id is forwarded in the details request and also switches the text of
            // the centre title.
            if (bundle.containsKey(KeyConstant.GOODS_SKU_ID)) {
                skuId = bundle.getInt(KeyConstant.GOODS_SKU_ID);
                requestParams.put("merchant_goods_sku_id", skuId);
                navigationBar.getCenterText().setText(R.string.txt_toolbar_goods_share);
            }
            // The waiting dialog stays up until the details callback binds the data. The error
            // paths in that callback finish the activity instead.
            showWaitingDialog();
        } else {
            MYToast.show("wrong goods id");
            LogUtils.e("wrong goods id");
            finish();
        }
    }

    /**
     * Dispatches the shared listener by view id. The two purchase buttons need a token and record
     * the action before opening skuDialog, which exists only after bindGoodsData has run. The shop
     * and service entries read the shop id from goodsDetail, and the service entry also needs a
     * token. Without a token, a logout broadcast is sent and nothing opens.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_goods_add_to_cart:

                if (getToken() == null) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    return;
                }
                actionType = 0;
                skuDialog.show();
                break;

            case R.id.btn_goods_pay:

                if (getToken() == null) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    return;
                }
                actionType = 1;
                skuDialog.show();

                break;

            // The braces give this case's local Bundle its own scope, so the name cannot clash
            // with other cases in the same switch.
            case R.id.ly_goods_shop_go: {
                Bundle bundle = new Bundle();
                bundle.putInt(KeyConstant.SHOP_ID, goodsDetail.getShop().getId());
                ActivityUtils.startActivity(getActivity(), ShopDetailActivity.class, bundle);
            }
            break;
            case R.id.ly_goods_service:

                if (getToken() == null) {
                    UserUtils.sendLogoutBroadcast(getActivity());
                    return;
                }
                ActivityUtils.startActivity(getActivity(), MeMessageDetailActivity.class, new ParamsBuilder().putExtra(
                        KeyConstant.SHOP_ID, goodsDetail.getShop().getId()
                ).buildBundle());
                break;

            case R.id.ly_goods_share:
                // Shares the product name and the GOODS_SHARE URL followed by the id. The picture
                // is the first image URL, or null when the image array is missing or empty. This
                // view's listener is set at the end of bindGoodsData, so sharing does nothing
                // before the details load.
                ShareActivity.startShare(getActivity(), goodsDetail.getInfo().getName_cn(), UrlConstant.GOODS_SHARE + goodsId,
                        goodsDetail.getImages() != null && goodsDetail.getImages().length != 0 ? goodsDetail.getImages()[0].getImage_url() : null, 3);

                break;
        }

    }

    /**
     * The details request lives in onResume behind an isProcessStarted check. Calling onResume
     * here therefore issues the first load as soon as the process starts, and later resumes reload
     * both the details and the cart badge.
     */
    @Override
    public void onProcessStart() {
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the reload when lastRequestCode equals 6 or when the process has not started. In
        // the second case, onProcessStart makes the call again later.
        if (lastRequestCode == 6 || !isProcessStarted()) {
            return;
        }

        String url = UrlConstant.GOODS_DETAIL + getToken();
        // request
        HttpObjectRequester httpObjectRequester = new HttpObjectRequester(url, requestParams, new HttpObjectListener<GoodsDetail>() {
            @Override
            public void onError(boolean succeed, int code, String message, GoodsDetail data, int totalAmount) {

                // On success the response replaces goodsDetail before it is validated, so a
                // response that fails the check below still stays assigned while the activity
                // finishes.
                if (code == 0) {
                    goodsDetail = data;

                    // bindGoodsData and the click handlers use info, skus and shop without
                    // checking them, so a response missing any of the three closes the page here.
                    if (goodsDetail.getInfo() == null || goodsDetail.getSkus() == null ||
                            goodsDetail.getShop() == null) {
                        LogUtils.e("goods json error");
                        MYToast.show("goods json error");
                        finish();
                        return;
                    }

                    bindGoodsData();
                    hideWaitingDialog();
                } else {
                    MYToast.show(message);
                    finish();
                }
            }
        }, GoodsDetail.class);

        HttpEngine.getInstance().send(httpObjectRequester, (BaseActivity) getActivity());

        // The cart badge request is sent only for a logged-in user. A total above zero selects the
        // right navigation icon and any other success deselects it, while a failed response leaves
        // the icon as it was.
        if (UserUtils.isLoggedIn()) {
            url = UrlConstant.CART_COUNT + getToken();
            HttpJsonRequester httpJsonRequester = new HttpJsonRequester(url, null, new HttpListener<JSONObject>() {
                @Override
                public void onError(boolean succeed, int code, String message, JSONObject data) {

                    if (code == 0) {
                        if (data.getInteger("total") > 0) {
                            navigationBar.getRightIcon().setSelected(true);
                        } else {
                            navigationBar.getRightIcon().setSelected(false);
                        }
                    }

                }
            });

            HttpEngine.getInstance().send(httpJsonRequester, (BaseActivity) getActivity(), null);
        }
    }

    /**
     * Pushes goodsDetail into the views and builds the per-load objects: the tab fragments on
     * every call, and the SKU dialog only on the first call. It runs only after the details
     * callback has checked that info, skus and shop are present.
     */
    final void bindGoodsData() {
        // title
        tv_goods_title.setText(goodsDetail.getInfo().getName_cn());

        // images
        if (goodsDetail.getImages() != null) {
            // The URL array is final so the click listener can capture it; tapping picture pos
            // opens the viewer on that same array at that index. When there is no image array, the
            // gallery is left untouched.
            final String[] ss = new String[goodsDetail.getImages().length];
            for (int i = 0; i < goodsDetail.getImages().length; i++) {
                ss[i] = goodsDetail.getImages()[i].getImage_url();
            }
            ni_goods_image_list.setImageUrls(ss);
            ni_goods_image_list.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    ImagesViewerActivity.startViewImage(getActivity(), ss, pos);
                }
            });
        }

        // fav
        if (goodsDetail.is_collected()) {
            iv_goods_fav.setSelected(true);
            tv_goods_fav.setText(getString(R.string.txt_goods_unfav));
            tv_goods_fav.setTextColor(ResourceUtils.getColor(R.color.red));
        } else {
            iv_goods_fav.setSelected(false);
            tv_goods_fav.setText(getString(R.string.txt_goods_fav));
            tv_goods_fav.setTextColor(ResourceUtils.getColor(R.color.dark_gray));
        }

        // warehouse_category_image_url
        if (!TextUtils.isEmpty(goodsDetail.getWarehouse_category_image_url())) {
            // The shipping image and its divider are always shown or hidden together, depending
            // only on whether the image URL is empty.
            iv_goods_ship.setVisibility(View.VISIBLE);
            v_goods_ship_divider.setVisibility(View.VISIBLE);
            iv_goods_ship.setImage(goodsDetail.getWarehouse_category_image_url());
            iv_goods_ship.setRatio(goodsDetail.getWarehouse_category_image_scale(), 1f);
        } else {
            iv_goods_ship.setVisibility(View.GONE);
            v_goods_ship_divider.setVisibility(View.GONE);
        }

        // shop
        iv_goods_shop_logo.setImage(goodsDetail.getShop().getLogo_url());
        tv_goods_shop_title.setText(goodsDetail.getShop().getName());
        tv_goods_shop_desc.setText(goodsDetail.getShop().getSummary_cn());

        // info tabs
        Bundle bundle = new Bundle();
        // One Bundle is filled across the iterations. At index 0 it holds the description, by
        // index 1 it also holds the goods id, and index 2 adds nothing.
        for (int i = 0; i < fragments.length; i++) {
            switch (i) {
                case 0:
                    bundle.putString(KeyConstant.GOODS_DESCRIPTION, goodsDetail.getInfo().getDescription_cn());
                    break;
                case 1:
                    bundle.putInt(KeyConstant.GOODS_ID, goodsDetail.getInfo().getId());
                    break;
            }
            // New fragment instances are made on every bind, so a reload replaces the fragments
            // that the tab listener hands to the fragment manager.
            fragments[i] = Fragment.instantiate(getActivity(),
                    fragmentClasses[i].getName(), bundle);
        }
        // Re-applies the tab that is already selected, after the fragment array has been rebuilt.
        tab_goods_detail_tab.setCurrentTab(tab_goods_detail_tab.getTabIndex(), false);

        // sku dialog
        if (skuDialog == null) {
            // Built only once, with the first goodsDetail. Later reloads keep this dialog and its
            // listener, while the listener itself reads the goodsDetail field as it stands at
            // selection time.
            skuDialog = new GoodsSkuDialog(getActivity(), goodsDetail);
            skuDialog.setListener(new DataListener<GoodsSkuDialog.SKUData>() {
                @Override
                public void onData(View view, GoodsSkuDialog.SKUData skuData) {

                    // actionType was set by whichever purchase button opened the dialog. It
                    // chooses between posting the chosen SKU and quantity to the cart and going
                    // straight to order confirmation.
                    if (actionType == 0) { // add to cart
                        String url = UrlConstant.CART_ADD + getToken();

                        HttpJsonRequester httpJsonRequester = new HttpJsonRequester(url, new ParamsBuilder()
                                .put("merchant_goods_sku_id", skuData.skuId)
                                .put("quantity", skuData.quantity).buildJson(), new HttpListener<JSONObject>() {
                            @Override
                            public void onError(boolean succeed, int code, String message, JSONObject data) {

                                if (code == 0) {
                                    MYToast.show(getString(R.string.txt_goods_to_cart_success));
                                } else {
                                    MYToast.show(message);
                                }

                            }
                        });

                        HttpEngine.getInstance().send(httpJsonRequester, (BaseActivity) getActivity());

                    } else { // buy
                        // pay
                        CartItem cartItem = new CartItem();
                        cartItem.setMerchant_shop(goodsDetail.getShop());
                        cartItem.setWarehouse_category(goodsDetail.getInfo().getWarehouse_category());
                        // The chosen skuId is matched against goodsDetail's SKUs. If none matches,
                        // no order screen opens, and the dialog is still dismissed below.
                        for (SKU sku : goodsDetail.getSkus()) {
                            if (sku.getId() == skuData.skuId) {
                                // Cart totals are per-unit values times the chosen quantity, the
                                // tax being a rate of the price. For example, a price of 10.5 and a
                                // tax of 0.1 at quantity 3 give a total of 31.5 and a tax of 3.15.
                                cartItem.setTax_fee(sku.getTax() * sku.getPrice() * skuData.quantity);
                                cartItem.setGoods_fee(sku.getPrice() * skuData.quantity);
                                cartItem.setTotal_fee(sku.getPrice() * skuData.quantity);
                                GoodsCartItem goodsCartItem = new GoodsCartItem();
                                goodsCartItem.setQuantity(sku.getQuantity());

                                goodsCartItem.setTotal_fee(sku.getPrice() * skuData.quantity);
                                // This item tax multiplies tax, price and the chosen quantity, the
                                // way the cart-level tax does.
                                goodsCartItem.setTax_fee(sku.getTax() * sku.getPrice() * skuData.quantity);
                                goodsCartItem.setMerchant_goods_id(goodsDetail.getInfo().getId());
                                goodsCartItem.setName_cn(goodsDetail.getInfo().getName_cn());
                                goodsCartItem.setPicture_thumb_url(goodsDetail.getInfo().getPicture_thumb_url());
                                goodsCartItem.setMerchant_goods_sku_id(sku.getId());
                                goodsCartItem.setSku_properties_json_cn(sku.getProperties_json_cn());

                                goodsCartItem.setQuantity(skuData.quantity);
                                goodsCartItem.setPrice(sku.getPrice());

                                // The order screen receives a CartItem holding just this one goods
                                // line, passed as a JSON string under CART_ITEM.
                                cartItem.setMerchant_goods(new GoodsCartItem[] { goodsCartItem });

                                Bundle bundle = new Bundle();
                                bundle.putString(KeyConstant.CART_ITEM, JSON.toJSONString(cartItem));
                                ActivityUtils.startActivity(getActivity(), OrderConfirmActivity.class, bundle);
                                break;
                            }
                        }
                    }

                    // Dismissed after either action starts. The cart request completes later and
                    // only shows a toast.
                    skuDialog.dismiss();
                }
            });

        }

        // spike
        if (goodsDetail.getPromotion() != null) {
            // A promotion switches the page to sale mode. The promotion price takes the main price
            // slot and the promotion's regular price takes the market slot. Add-to-cart is hidden,
            // so buying goes only through the pay button, and the spike views are shown.
            tv_goods_price.setText("￥" + DataUtils.formatDecimal(goodsDetail.getPromotion().getPromotion_price(), 2));
            tv_goods_market_price.setText("￥" + DataUtils.formatDecimal(goodsDetail.getPromotion().getPrice(), 2));
            btn_goods_add_to_cart.setVisibility(View.GONE);
            btn_goods_pay.setText(getString(R.string.txt_goods_pay));
            btn_goods_pay.setBackgroundResource(R.drawable.shape_goods_btn_pay);
            ly_goods_spike.setVisibility(View.VISIBLE);
            iv_goods_spike.setVisibility(View.VISIBLE);

            Date goodsStartAt = DataUtils.parseDate(goodsDetail.getPromotion().getStart_at());
            Date goodsEndAt = DataUtils.parseDate(goodsDetail.getPromotion().getExpire_at());
            Date now = new Date();

            // There are three states by time. Before the start, the countdown runs to the start
            // and pay is styled as coming. Between start and expiry, it runs to the expiry, and
            // pay is disabled when the promotion quantity is 0. After expiry, the sale shows as
            // over and pay is disabled. For example, a start of 10:00, an expiry of 12:00 and a
            // current time of 11:00 give the going state, counting down to 12:00.
            if (goodsStartAt.after(now)) { // coming
                tv_goods_countdown.setExpireTime(goodsStartAt.getTime());
                tv_goods_spike_label.setText(R.string.txt_goods_spike_coming);
                tv_goods_spike_label.setSelected(true);
                btn_goods_pay.setBackgroundResource(R.drawable.shape_goods_btn_spike_going);
                btn_goods_pay.setText(R.string.txt_goods_pay_spike_coming);
                tv_goods_countdown.setBackgroundResource(R.drawable.shape_goods_time_countdown_going);

            } else if (goodsEndAt.after(now)) { // going
                tv_goods_countdown.setExpireTime(goodsEndAt.getTime());
                tv_goods_spike_label.setText(R.string.txt_goods_spike_going);
                tv_goods_countdown.setBackgroundResource(R.drawable.shape_goods_time_countdown_coming);
                // if no stock
                if (goodsDetail.getPromotion().getPromotion_quantity() == 0) {
                    btn_goods_pay.setText(R.string.txt_goods_pay_spike_going);
                    btn_goods_pay.setEnabled(false);
                } else {
                    btn_goods_pay.setText(R.string.txt_goods_pay);
                    btn_goods_pay.setEnabled(true);
                }

            } else { // sold out
                tv_goods_spike_label.setText(getString(R.string.txt_goods_spike_sold_out));
                tv_goods_countdown.setBackgroundResource(R.drawable.shape_goods_time_countdown_sold_out);
                btn_goods_pay.setText(R.string.txt_goods_pay_spike_sold_out);
                btn_goods_pay.setEnabled(false);

            }

        } else {
            // Without a promotion, the regular price and the reference market price are shown,
            // add-to-cart is visible and the spike views are hidden.
            tv_goods_price.setText("￥" + DataUtils.formatDecimal(goodsDetail.getInfo().getPrice(), 2));
            tv_goods_market_price.setText("￥" + DataUtils.formatDecimal(goodsDetail.getInfo().getPrice_market_ref(), 2));
            btn_goods_add_to_cart.setVisibility(View.VISIBLE);
            btn_goods_pay.setText(getString(R.string.txt_goods_buy));
            btn_goods_pay.setBackgroundResource(R.drawable.selector_btn_f35110_r12);
            ly_goods_spike.setVisibility(View.GONE);
            iv_goods_spike.setVisibility(View.GONE);

        }

        // share
        ly_goods_share.setOnClickListener(this);
    }

}
