/*
 * Holds one product's basic data: id, name, description, thumbnail URL, warehouse category, two
 * prices and two purchase limits. GoodsDetail exposes an instance of it through getInfo. Every
 * field here is read and written as is, with no checks.
 */
package com.brimerex.mymall.entities;

public class Goods {
    private int id;
    private String name_cn;
    private String picture_thumb_url;
    private String description_cn;
    /**
     * An int with the same name as fields in CartItem and GoodsCartItem; this class attaches no
     * meaning to its values.
     */
    private int warehouse_category;
    private float price_market_ref;
    /**
     * Independent of price_market_ref; nothing orders the two, so price may be above the reference
     * price.
     */
    private float price;
    /**
     * buy_min_quota and buy_quota are stored separately, with no check between them; both default
     * to 0.
     */
    private int buy_min_quota;
    private int buy_quota;

    public int getBuy_min_quota() {
        return this.buy_min_quota;
    }
    public int getBuy_quota() {
        return this.buy_quota;
    }
    public String getDescription_cn() {
        return this.description_cn;
    }
    public int getId() {
        return this.id;
    }
    public String getName_cn() {
        return this.name_cn;
    }
    public String getPicture_thumb_url() {
        return this.picture_thumb_url;
    }
    public float getPrice() {
        return this.price;
    }
    public float getPrice_market_ref() {
        return this.price_market_ref;
    }
    public int getWarehouse_category() {
        return this.warehouse_category;
    }

    public void setBuy_min_quota(int buy_min_quota) {
        this.buy_min_quota = buy_min_quota;
    }
    public void setBuy_quota(int buy_quota) {
        this.buy_quota = buy_quota;
    }
    public void setDescription_cn(String description_cn) {
        this.description_cn = description_cn;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }
    public void setPicture_thumb_url(String picture_thumb_url) {
        this.picture_thumb_url = picture_thumb_url;
    }
    public void setPrice(float price) {
        this.price = price;
    }
    public void setPrice_market_ref(float price_market_ref) {
        this.price_market_ref = price_market_ref;
    }
    public void setWarehouse_category(int warehouse_category) {
        this.warehouse_category = warehouse_category;
    }
}
