/*
 * Describes one limited-time promotion entry for the home page: its id, merchant goods and SKU
 * ids, a title and subtitle, an image URL, a regular price, a promotion price and an expiry time.
 * HomeBlockItem.setConfig builds one when its config contains merchant_goods_sku_id, with fastjson
 * matching keys to these property names, so renaming a property stops that key from being filled.
 */
package com.brimerex.mymall.entities;

/**
 * 首页秒杀对象
 */
public class HomeSpike {

    /**
     * Kept as a String exactly as received; nothing here parses it or compares it with the current
     * time, so the caller has to decide when the promotion has ended.
     */
    private String expire_at;
    private String goods_image_url;
    private int id;
    private int merchant_goods_id;
    /**
     * Because merchant_goods_sku_id is the key setConfig tests for, a config carrying it always
     * ends up here even if it also carries goods fields.
     */
    private int merchant_goods_sku_id;
    private float price;
    /**
     * price and promotion_price are stored independently; nothing checks that the promotion price
     * is lower than the regular price.
     */
    private float promotion_price;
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

    public float getPromotion_price() {
        return promotion_price;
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

    public void setPromotion_price(float promotion_price) {
        this.promotion_price = promotion_price;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
