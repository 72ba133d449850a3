/*
 * Holds one goods entry for a list view: an id, a name_cn, a thumbnail picture URL and two float
 * prices, each read and written through plain getters and setters. HomeBlockItem.setConfig builds
 * one by parsing its JSON config, and HomeBlockDetailItem extends it with extra display fields.
 */
package com.brimerex.mymall.entities;

/**
 * 商品列表子项目对象
 */
public class GoodsListItem {

    private int id;
    private String name_cn;
    private String picture_thumb_url;
    /**
     * Both prices are float, so an amount such as 0.1 is held only approximately; round when
     * formatting it for display rather than comparing values for exact equality.
     */
    private float price;
    private float price_market_ref;




    public int getId() {
        return id;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getPicture_thumb_url() {
        return picture_thumb_url;
    }

    public float getPrice() {
        return price;
    }

    public float getPrice_market_ref() {
        return price_market_ref;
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
}
