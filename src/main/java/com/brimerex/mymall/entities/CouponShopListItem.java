/*
 * Holds one coupon offered by a shop: the same ids, text, amount and validity fields as
 * CouponListItem, without the code and user account, plus two flags. CartItem and FeeFooter each
 * keep an array of these by reference. If the same array is handed to both, one instance is
 * reachable from each, and a flag change shows in both.
 */
package com.brimerex.mymall.entities;

public class CouponShopListItem {
    private int id;
    private int coupon_schema_id;
    private int merchant_shop_id;
    private String title;
    private String name;
    private String description;
    /**
     * A float with no range or sign check, held only approximately for values like 0.1.
     */
    private float discount_amount;
    /**
     * Together with expire_at, a plain string; no format or order is enforced between the two.
     */
    private String valide_at;
    private int discount_category;
    private String expire_at;
    /**
     * Starts false. It is read by isGet() and written by setIsGet(), whose names differ, though
     * both act on this one field.
     */
    private boolean isGet;
    /**
     * Defaults to false, unlike the selected flags on CartItem and GoodsCartItem, which start
     * true.
     */
    private boolean selected;

    public int getCoupon_schema_id() {
        return this.coupon_schema_id;
    }
    public String getDescription() {
        return this.description;
    }
    public float getDiscount_amount() {
        return this.discount_amount;
    }
    public int getDiscount_category() {
        return this.discount_category;
    }
    public String getExpire_at() {
        return this.expire_at;
    }
    public int getId() {
        return this.id;
    }
    public int getMerchant_shop_id() {
        return this.merchant_shop_id;
    }
    public String getName() {
        return this.name;
    }
    public String getTitle() {
        return this.title;
    }
    public String getValide_at() {
        return this.valide_at;
    }
    public boolean isGet(){
        return this.isGet;
    }
    public boolean isSelected(){
        return this.selected;
    }

    public void setCoupon_schema_id(int coupon_schema_id) {
        this.coupon_schema_id = coupon_schema_id;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setDiscount_amount(float discount_amount) {
        this.discount_amount = discount_amount;
    }
    public void setDiscount_category(int discount_category) {
        this.discount_category = discount_category;
    }
    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setMerchant_shop_id(int merchant_shop_id) {
        this.merchant_shop_id = merchant_shop_id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setValide_at(String valide_at) {
        this.valide_at = valide_at;
    }
    public void setIsGet(boolean isGet){
        this.isGet = isGet;
    }
    public void setSelected(boolean selected){
        this.selected = selected;
    }
}
