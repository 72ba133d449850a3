/*
 * Bundles what is shown for one product: the promotion, the basic Goods info, image and SKU
 * arrays, the Shop, a warehouse category image with its scale, and a collected flag. The class
 * only stores these references and never copies them. Callers see the very objects and arrays
 * passed to the setters.
 */
package com.brimerex.mymall.entities;

public class GoodsDetail {
    private Promotion promotion;
    private Goods info;
    private GoodsImage[] images;
    private SKU[] skus;
    private Shop shop;
    private String warehouse_category_image_url;
    /**
     * A float with no range check that defaults to 0. A caller using it as a multiplier gets 0
     * until it is set.
     */
    private float warehouse_category_image_scale;
    private boolean is_collected;

    public GoodsImage[] getImages() {
        return this.images;
    }
    public Goods getInfo() {
        return this.info;
    }
    public Promotion getPromotion() {
        return this.promotion;
    }
    public Shop getShop() {
        return this.shop;
    }
    public SKU[] getSkus() {
        return this.skus;
    }
    public float getWarehouse_category_image_scale() {
        return this.warehouse_category_image_scale;
    }
    public String getWarehouse_category_image_url() {
        return this.warehouse_category_image_url;
    }
    /**
     * Read through is_collected() and written through setIs_collected(); both act on the single
     * is_collected field, which starts false.
     */
    public boolean is_collected() {
        return this.is_collected;
    }

    public void setImages(GoodsImage[] images) {
        this.images = images;
    }
    public void setInfo(Goods info) {
        this.info = info;
    }
    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }
    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }
    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setSkus(SKU[] skus) {
        this.skus = skus;
    }

    public void setWarehouse_category_image_scale(
            float warehouse_category_image_scale) {
        this.warehouse_category_image_scale = warehouse_category_image_scale;
    }

    public void setWarehouse_category_image_url(
            String warehouse_category_image_url) {
        this.warehouse_category_image_url = warehouse_category_image_url;
    }
}
