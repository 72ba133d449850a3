/*
 * Data holder that extends GoodsListItem with a themed entry's image URL, title, subtitle and two
 * integer fields. Each field has a plain getter and setter with no checks.
 */
package com.brimerex.mymall.entities;

public class GoodsThemeItem extends GoodsListItem {

    /**
     * String fields stay null and int fields stay 0 until their setters are called.
     */
    private String goods_image_url;
    private String title;
    private String subtitle;
    private int bigger;
    private int warehouse_category;

    public int getBigger() {
        return bigger;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getWarehouse_category() {
        return warehouse_category;
    }

    public void setBigger(int bigger) {
        this.bigger = bigger;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWarehouse_category(int warehouse_category) {
        this.warehouse_category = warehouse_category;
    }
}
