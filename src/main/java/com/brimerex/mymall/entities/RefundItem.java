/*
 * Describes one refund application for a single ordered good. It holds when the application was
 * created, audited and paid, the requested fee and quantity, the reason and a free-text
 * description, supporting images, the shop, goods and SKU involved, and an int status. The class
 * is a flat record: every setter stores its argument unchanged, every getter returns the stored
 * field, and no field is checked against another. String and array fields stay null until set, and
 * numeric ones start at 0.
 */
package com.brimerex.mymall.entities;

public class RefundItem {
    /**
     * The three timestamps are unparsed strings with no order enforced, so an audit time earlier
     * than the creation time is stored as given.
     */
    private String apply_audit_at;
    private String apply_create_at;
    private String apply_desc;
    /**
     * apply_fee and apply_quantity are independent: the fee is not derived here from the quantity
     * or any unit price, and neither value is bounded.
     */
    private float apply_fee;
    private int apply_quantity;
    /**
     * The reason and payment type are stored as text rather than int codes, and no mapping between
     * text and codes is done here.
     */
    private String apply_reason_str;
    private int id;
    /**
     * The array is stored by reference: setImages keeps the caller's array, and getImages hands
     * back that same array, so element changes are shared with whoever supplied it.
     */
    private RefundImage[] images;
    private int merchant_goods_id;
    /**
     * The SKU description is held as a single string without parsing, so reading its parts is left
     * to callers.
     */
    private String merchant_goods_sku_json_cn;
    private String merchant_goods_sku_picture_url;
    /**
     * Both the shop id and the shop name are stored, and nothing keeps them matching each other.
     */
    private int merchant_shop_id;
    private String merchant_shop_name;
    private int order_goods_id;
    private String order_goods_name_cn;
    private String paid_at;
    private String payment_type_str;
    /**
     * An opaque status code; this class attaches no meaning to its values.
     */
    private int status;

    public String getApply_audit_at() {
        return apply_audit_at;
    }

    public String getApply_create_at() {
        return apply_create_at;
    }

    public String getApply_desc() {
        return apply_desc;
    }

    public float getApply_fee() {
        return apply_fee;
    }

    public int getApply_quantity() {
        return apply_quantity;
    }

    public String getApply_reason_str() {
        return apply_reason_str;
    }

    public int getId() {
        return id;
    }

    public RefundImage[] getImages() {
        return images;
    }

    public int getMerchant_goods_id() {
        return merchant_goods_id;
    }

    public String getMerchant_goods_sku_json_cn() {
        return merchant_goods_sku_json_cn;
    }

    public String getMerchant_goods_sku_picture_url() {
        return merchant_goods_sku_picture_url;
    }

    public int getMerchant_shop_id() {
        return merchant_shop_id;
    }

    public String getMerchant_shop_name() {
        return merchant_shop_name;
    }

    public int getOrder_goods_id() {
        return order_goods_id;
    }

    public String getOrder_goods_name_cn() {
        return order_goods_name_cn;
    }

    public String getPaid_at() {
        return paid_at;
    }

    public String getPayment_type_str() {
        return payment_type_str;
    }

    public int getStatus() {
        return status;
    }

    public void setApply_audit_at(String apply_audit_at) {
        this.apply_audit_at = apply_audit_at;
    }

    public void setApply_create_at(String apply_create_at) {
        this.apply_create_at = apply_create_at;
    }

    public void setApply_desc(String apply_desc) {
        this.apply_desc = apply_desc;
    }

    public void setApply_fee(float apply_fee) {
        this.apply_fee = apply_fee;
    }

    public void setApply_quantity(int apply_quantity) {
        this.apply_quantity = apply_quantity;
    }

    public void setApply_reason_str(String apply_reason_str) {
        this.apply_reason_str = apply_reason_str;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(RefundImage[] images) {
        this.images = images;
    }

    public void setMerchant_goods_id(int merchant_goods_id) {
        this.merchant_goods_id = merchant_goods_id;
    }

    public void setMerchant_goods_sku_json_cn(String merchant_goods_sku_json_cn) {
        this.merchant_goods_sku_json_cn = merchant_goods_sku_json_cn;
    }

    public void setMerchant_goods_sku_picture_url(String merchant_goods_sku_picture_url) {
        this.merchant_goods_sku_picture_url = merchant_goods_sku_picture_url;
    }

    public void setMerchant_shop_id(int merchant_shop_id) {
        this.merchant_shop_id = merchant_shop_id;
    }

    public void setMerchant_shop_name(String merchant_shop_name) {
        this.merchant_shop_name = merchant_shop_name;
    }

    public void setOrder_goods_id(int order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public void setOrder_goods_name_cn(String order_goods_name_cn) {
        this.order_goods_name_cn = order_goods_name_cn;
    }

    public void setPaid_at(String paid_at) {
        this.paid_at = paid_at;
    }

    public void setPayment_type_str(String payment_type_str) {
        this.payment_type_str = payment_type_str;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
