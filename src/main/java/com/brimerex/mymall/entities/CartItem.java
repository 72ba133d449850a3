/*
 * Groups one shop's goods in a cart with that group's fees, flags and shop coupons, as plain
 * fields behind getters and setters. No method computes anything: goods_fee, tax_fee and total_fee
 * are each stored as given, so they agree with the goods only if whoever sets them keeps them in
 * step. Both arrays are held by reference, not copied.
 */
package com.brimerex.mymall.entities;

public class CartItem {

    private Shop merchant_shop;
    /**
     * The setter and getter pass the same array object, so changing an element through either side
     * changes what this item holds. It is null until set, which callers must tell apart from an
     * empty array.
     */
    private GoodsCartItem[] merchant_goods;
    private String alert;
    private boolean can_buy;
    private boolean inedit;
    private int warehouse_category;
    private float goods_fee;
    private float tax_fee;
    /**
     * Not derived from goods_fee and tax_fee here. As a float it carries binary rounding; for
     * example, 0.1f is not exactly one tenth.
     */
    private float total_fee;
    private boolean free_tax;
    /**
     * Starts true, so a freshly built group counts as selected until setSelected(false) is called.
     */
    private boolean selected = true;
    /**
     * Null until set; the setter keeps the caller's array rather than a copy.
     */
    private CouponShopListItem[] shop_coupons;

    public String getAlert() {
        return this.alert;
    }
    public float getGoods_fee() {
        return this.goods_fee;
    }
    public GoodsCartItem[] getMerchant_goods() {
        return this.merchant_goods;
    }
    public Shop getMerchant_shop() {
        return this.merchant_shop;
    }
    public float getTax_fee() {
        return this.tax_fee;
    }
    public int getWarehouse_category() {
        return this.warehouse_category;
    }
    public float getTotal_fee() {
        return this.total_fee;
    }
    public boolean isCan_buy() {
        return this.can_buy;
    }
    public boolean isFree_tax() {
        return this.free_tax;
    }
    public boolean isInedit() {
        return this.inedit;
    }
    public boolean isSelected(){
        return this.selected;
    }
    public CouponShopListItem[] getShop_coupons(){
        return this.shop_coupons;
    }

    public void setTotal_fee(float total_fee) {
        this.total_fee = total_fee;
    }
    public void setAlert(String alert) {
        this.alert = alert;
    }
    public void setCan_buy(boolean can_buy) {
        this.can_buy = can_buy;
    }
    public void setFree_tax(boolean free_tax) {
        this.free_tax = free_tax;
    }
    public void setGoods_fee(float goods_fee) {
        this.goods_fee = goods_fee;
    }
    public void setInedit(boolean inedit) {
        this.inedit = inedit;
    }
    public void setMerchant_goods(GoodsCartItem[] merchant_goods) {
        this.merchant_goods = merchant_goods;
    }
    public void setMerchant_shop(Shop merchant_shop) {
        this.merchant_shop = merchant_shop;
    }
    public void setTax_fee(float tax_fee) {
        this.tax_fee = tax_fee;
    }
    public void setWarehouse_category(int warehouse_category) {
        this.warehouse_category = warehouse_category;
    }
    public void setSelected(boolean selected){
        this.selected = selected;
    }
    public void setShop_coupons(CouponShopListItem[] shop_coupons){
        this.shop_coupons = shop_coupons;
    }


}
