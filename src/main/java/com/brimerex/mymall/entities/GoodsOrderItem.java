/*
 * Describes one goods line inside an order: which merchant goods and SKU it is, its name, its SKU
 * picture, its prices, quantity, tax and exchange rate. Order.order_goods holds an array of these,
 * and every field is a plain value with a getter and setter and no logic between fields.
 */
package com.brimerex.mymall.entities;

/**
 * 订单中的商品子项目
 */
public class GoodsOrderItem {
    /**
     * Stored as given; nothing in this class multiplies it into price or merchant_price, so
     * changing it leaves both prices as they were.
     */
    private float exchange_rate;
    private int id;
    private int merchant_goods_id;
    private int merchant_goods_sku_id;
    /**
     * Kept as a raw String; this class never parses it, so a caller that needs the SKU attributes
     * must decode it itself.
     */
    private String merchant_goods_sku_json_cn;
    private String merchant_goods_sku_picture_url;//规格图片
    /**
     * merchant_price and price are two separate floats that are never derived from each other
     * here; setting one does not update the other.
     */
    private float merchant_price;
    private String name_cn;
    private float price;
    /**
     * An int with no range check, so zero or a negative value is stored unchanged if it is set.
     */
    private int quantity;
    private float tax;//商品的税费

    public float getExchange_rate() {
        return exchange_rate;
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

    public String getMerchant_goods_sku_json_cn() {
        return merchant_goods_sku_json_cn;
    }

    public String getMerchant_goods_sku_picture_url() {
        return merchant_goods_sku_picture_url;
    }

    public float getMerchant_price() {
        return merchant_price;
    }

    public String getName_cn() {
        return name_cn;
    }

    public float getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getTax() {
        return tax;
    }

    public void setExchange_rate(float exchange_rate) {
        this.exchange_rate = exchange_rate;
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

    public void setMerchant_goods_sku_json_cn(String merchant_goods_sku_json_cn) {
        this.merchant_goods_sku_json_cn = merchant_goods_sku_json_cn;
    }

    public void setMerchant_goods_sku_picture_url(String merchant_goods_sku_picture_url) {
        this.merchant_goods_sku_picture_url = merchant_goods_sku_picture_url;
    }

    public void setMerchant_price(float merchant_price) {
        this.merchant_price = merchant_price;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }
}
