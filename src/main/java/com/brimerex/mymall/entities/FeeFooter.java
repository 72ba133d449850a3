/*
 * Holds the figures for a fee summary: goods, transport, tax and coupon amounts, a total, three
 * flags, an alert text and the coupons in play. The total is stored, not computed, so nothing here
 * checks that total_fee matches the other amounts. Each float and flag is set on its own.
 */
package com.brimerex.mymall.entities;

public class FeeFooter {
    private float goods_fee;
    private float transport_fee;
    private float tax_fee;
    /**
     * Stored as given, with no sign convention or range enforced.
     */
    private float coupon_fee;
    private float total_fee;
    /**
     * Set independently of alert; the class does not link the flag to the message.
     */
    private boolean can_buy;
    private boolean free_tax;
    private boolean free_shipping;
    private String alert;
    /**
     * Kept by reference and null until set; the getter returns the very array the setter received.
     */
    private CouponShopListItem[] coupons;

    public String getAlert() {
        return this.alert;
    }
    public float getCoupon_fee() {
        return this.coupon_fee;
    }
    public CouponShopListItem[] getCoupons(){
        return this.coupons;
    }
    public float getGoods_fee() {
        return this.goods_fee;
    }
    public float getTax_fee() {
        return this.tax_fee;
    }
    public float getTotal_fee() {
        return this.total_fee;
    }
    public float getTransport_fee() {
        return this.transport_fee;
    }
    public boolean isCan_buy() {
        return this.can_buy;
    }
    public boolean isFree_shipping() {
        return this.free_shipping;
    }
    public boolean isFree_tax() {
        return this.free_tax;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }
    public void setCan_buy(boolean can_buy) {
        this.can_buy = can_buy;
    }
    public void setCoupon_fee(float coupon_fee) {
        this.coupon_fee = coupon_fee;
    }
    public void setCoupons(CouponShopListItem[] coupons){
        this.coupons = coupons;
    }
    public void setFree_shipping(boolean free_shipping) {
        this.free_shipping = free_shipping;
    }
    public void setFree_tax(boolean free_tax) {
        this.free_tax = free_tax;
    }
    public void setGoods_fee(float goods_fee) {
        this.goods_fee = goods_fee;
    }
    public void setTax_fee(float tax_fee) {
        this.tax_fee = tax_fee;
    }
    public void setTotal_fee(float total_fee) {
        this.total_fee = total_fee;
    }
    public void setTransport_fee(float transport_fee) {
        this.transport_fee = transport_fee;
    }

}
