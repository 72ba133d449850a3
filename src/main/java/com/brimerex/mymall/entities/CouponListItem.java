/*
 * Carries one coupon tied to a user account: ids, text fields, a code, an amount and a validity
 * window, each a plain field with a getter and setter. Nothing here compares dates, applies the
 * discount or checks that the ids refer to anything. So every rule about using a coupon lives with
 * the callers.
 */
package com.brimerex.mymall.entities;

public class CouponListItem {
    private int id;
    private int coupon_schema_id;
    private int merchant_shop_id;
    private String title;
    private String name;
    private String description;
    private String code;
    /**
     * A float, so amounts such as 0.1 are held only approximately. The class never checks the sign
     * or range.
     */
    private float discount_amount;
    /**
     * Both validity bounds are plain strings, so no format is enforced and nothing checks that
     * valide_at comes before expire_at. Any date comparison needs parsing outside this class.
     */
    private String valide_at;
    private String expire_at;
    /**
     * Sets this type apart from CouponShopListItem, which has no user account id or code but adds
     * isGet and selected flags.
     */
    private int user_account_id;
    /**
     * Stored as an int with no meaning attached here; it is 0 by default.
     */
    private int discount_category;

    public String getCode() {
        return this.code;
    }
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
    public int getUser_account_id() {
        return this.user_account_id;
    }
    public String getValide_at() {
        return this.valide_at;
    }

    public void setCode(String code) {
        this.code = code;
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
    public void setUser_account_id(int user_account_id) {
        this.user_account_id = user_account_id;
    }
    public void setValide_at(String valide_at) {
        this.valide_at = valide_at;
    }
}
