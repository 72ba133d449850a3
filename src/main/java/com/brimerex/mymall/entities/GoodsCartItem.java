/*
 * Holds one SKU line in a cart group: identifiers, name and picture, price data, tax, quantity
 * against stock and quota, a stored total and a selected flag. CartItem holds an array of these.
 * No method computes or checks anything: quantity may exceed stock or buy_quota, and total_fee is
 * not worked out from price and quantity. Callers must keep these figures consistent.
 */
package com.brimerex.mymall.entities;

public class GoodsCartItem {
    private int merchant_goods_id;
    private int merchant_goods_sku_id;
    private String name_cn;
    private String picture_thumb_url;
    /**
     * Kept as a raw string; nothing here parses it as JSON, so malformed text is stored without
     * error.
     */
    private String sku_properties_json_cn;
    private int warehouse_category;
    private float price;
    private float price_market_ref;
    /**
     * tax and tax_fee are separate floats; neither is derived from the other or from price here.
     */
    private float tax;
    private float tax_fee;
    /**
     * quantity, stock and buy_quota are independent ints with no bounds, so a quantity of 0 or
     * below is stored as given.
     */
    private int quantity;
    private int stock;
    private int buy_quota;
    /**
     * Stored rather than computed. With price 9.9 and quantity 3, it still holds whatever was last
     * set, not 29.7.
     */
    private float total_fee;
    /**
     * Starts true, like CartItem's flag, so new lines count as selected. The two flags are
     * separate fields, and changing one leaves the other alone.
     */
    private boolean selected = true;

    public int getBuy_quota() {
        return this.buy_quota;
    }
    public int getMerchant_goods_id() {
        return this.merchant_goods_id;
    }
    public int getMerchant_goods_sku_id() {
        return this.merchant_goods_sku_id;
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
    public int getQuantity() {
        return this.quantity;
    }
    public String getSku_properties_json_cn() {
        return this.sku_properties_json_cn;
    }
    public int getStock() {
        return this.stock;
    }
    public float getTax() {
        return this.tax;
    }
    public float getTax_fee() {
        return this.tax_fee;
    }
    public float getTotal_fee() {
        return this.total_fee;
    }
    public int getWarehouse_category() {
        return this.warehouse_category;
    }
    public boolean isSelected() {
        return this.selected;
    }

    public void setBuy_quota(int buy_quota) {
        this.buy_quota = buy_quota;
    }
    public void setMerchant_goods_id(int merchant_goods_id) {
        this.merchant_goods_id = merchant_goods_id;
    }
    public void setMerchant_goods_sku_id(int merchant_goods_sku_id) {
        this.merchant_goods_sku_id = merchant_goods_sku_id;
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
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public void setSku_properties_json_cn(String sku_properties_json_cn) {
        this.sku_properties_json_cn = sku_properties_json_cn;
    }
    public void setStock(int stock) {
        this.stock = stock;
    }
    public void setTax(float tax) {
        this.tax = tax;
    }
    public void setTax_fee(float tax_fee) {
        this.tax_fee = tax_fee;
    }
    public void setTotal_fee(float total_fee) {
        this.total_fee = total_fee;
    }
    public void setWarehouse_category(int warehouse_category) {
        this.warehouse_category = warehouse_category;
    }

}
