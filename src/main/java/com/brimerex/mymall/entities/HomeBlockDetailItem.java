/*
 * Extends GoodsListItem, so it carries that class's id, name_cn, thumbnail URL and prices, and
 * adds a title, a subtitle, its own goods image URL, a bigger flag and a warehouse category. The
 * inherited fields and the new ones are set separately.
 */
package com.brimerex.mymall.entities;

/**
 * 首页区块细节项目
 */
public class HomeBlockDetailItem extends GoodsListItem {

    /**
     * An int rather than a boolean, so callers compare it against a number; no values are defined
     * here.
     */
    private int bigger;
    /**
     * Separate from the inherited picture_thumb_url; setting one leaves the other unchanged.
     */
    private String goods_image_url;
    private String subtitle;
    private String title;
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
