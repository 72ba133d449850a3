/*
 * Carries one promotional offer for a merchant good and one of its SKUs: title, subtitle and image
 * URL, the regular price next to the promotion price, quantity and per-order limits, and start and
 * expiry times. Each getter and setter passes one field through unchanged. So nothing here checks
 * that promotion_price is below price, that promotion_max_per_order fits within
 * promotion_quantity, or that start_at comes before expire_at.
 */
package com.brimerex.mymall.entities;

public class Promotion {
    /**
     * The start and expiry times are kept as raw strings with no parsing or format check in this
     * class, so comparing them as times is left to callers.
     */
    private String expire_at;
    private String goods_image_url;
    private int id;
    /**
     * merchant_goods_id and merchant_goods_sku_id are separate ints with no link enforced between
     * them, and both are 0 until set.
     */
    private int merchant_goods_id;
    private int merchant_goods_sku_id;
    private float price;
    /**
     * The limits are plain ints with no bound, so a zero or negative value is stored as given.
     */
    private int promotion_max_per_order;
    private float promotion_price;
    private int promotion_quantity;
    private String start_at;
    private String subtitle;
    private String title;

    public String getExpire_at() {
        return expire_at;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public int getId() {
        return id;
    }

    public int getMerchant_goods_id() {
        return merchant_goods_id;
    }

    public int getMerchant_goods_sku_id() {
        return merchant_goods_sku_id;
    }

    public float getPrice() {
        return price;
    }

    public int getPromotion_max_per_order() {
        return promotion_max_per_order;
    }

    public float getPromotion_price() {
        return promotion_price;
    }

    public int getPromotion_quantity() {
        return promotion_quantity;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchant_goods_id(int merchant_goods_id) {
        this.merchant_goods_id = merchant_goods_id;
    }

    public void setMerchant_goods_sku_id(int merchant_goods_sku_id) {
        this.merchant_goods_sku_id = merchant_goods_sku_id;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPromotion_max_per_order(int promotion_max_per_order) {
        this.promotion_max_per_order = promotion_max_per_order;
    }

    public void setPromotion_price(float promotion_price) {
        this.promotion_price = promotion_price;
    }

    public void setPromotion_quantity(int promotion_quantity) {
        this.promotion_quantity = promotion_quantity;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
