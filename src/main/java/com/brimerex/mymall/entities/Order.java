/*
 * Holds a whole order as a flat set of fields: address, shop, coupon, an array of GoodsOrderItem
 * lines, payment and transport objects, fees, status codes, timestamps, comments and refunds.
 * Every member is a plain field with a getter and setter, with no derived values and no checks
 * tying fields together, so totals, statuses and times are only as consistent as the values set.
 */
package com.brimerex.mymall.entities;

/**
 * 订单基本的对象
 */
public class Order {

    /**
     * Nested objects such as address, coupon, payment and transport stay null until they are set;
     * read them with a null check.
     */
    private Address address;
    /**
     * Every *_at field is a String kept as received and never parsed here, so comparing two of
     * them is a text comparison, not a time comparison.
     */
    private String cancel_at;
    private String close_at;
    private String code;
    private CouponShopListItem coupon;
    /**
     * coupon_fee is a separate float from the coupon object; setting one does not fill in the
     * other.
     */
    private float coupon_fee;
    private String create_at;
    private String finish_at;
    private String finish_expire_at;
    /**
     * The two flags use is-prefixed getters, isFree_shipping and isFree_tax, while their setters
     * keep the set prefix.
     */
    private boolean free_shipping;
    private boolean free_tax;
    /**
     * goods_fee, tax_fee, transport_fee, coupon_fee and total_fee are stored independently;
     * nothing in this class adds them up or checks that total_fee matches the others.
     */
    private float goods_fee;
    /**
     * An int rather than a boolean, so callers test it against a number and not true or false.
     */
    private int has_refund;
    private int id;
    private Shop merchant_shop;
    private GoodsOrderItem[] order_goods;
    /**
     * The payment, refund and transport status codes and the overall status are four separate
     * ints; changing one leaves the rest unchanged.
     */
    private int order_payment_status;
    private int order_refund_status;
    /**
     * Stored apart from the transport object; nothing here checks that this id matches that
     * object.
     */
    private int order_transport_id;
    private int order_transport_status;
    private OrderPayment payment;
    private String payment_at;
    private String payment_expire_at;
    private String signature_at;
    private int status;
    private float tax_fee;
    /**
     * A float, so amounts are approximate; round when displaying rather than comparing totals for
     * exact equality.
     */
    private float total_fee;
    private OrderTransport transport;
    private String transport_at;
    private float transport_fee;
    private String update_at;
    /**
     * A bare int with no constants defined here, matching the warehouse_category field on
     * HomeBlockDetailItem.
     */
    private int warehouse_category;

    private GoodsComment[] comments;
    /**
     * The array brackets after the name mean the same type as RefundItem[] refunds, which is why
     * the accessors use RefundItem[].
     */
    private RefundItem refunds[];

    public Address getAddress() {
        return address;
    }

    public String getCancel_at() {
        return cancel_at;
    }

    public String getClose_at() {
        return close_at;
    }

    public String getCode() {
        return code;
    }

    public CouponShopListItem getCoupon() {
        return coupon;
    }

    public float getCoupon_fee() {
        return coupon_fee;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getFinish_at() {
        return finish_at;
    }

    public String getFinish_expire_at() {
        return finish_expire_at;
    }


    public float getGoods_fee() {
        return goods_fee;
    }

    public int getHas_refund() {
        return has_refund;
    }

    public int getId() {
        return id;
    }

    public Shop getMerchant_shop() {
        return merchant_shop;
    }

    /**
     * Returns the stored array itself rather than a copy, so changing an element changes this
     * order's lines too.
     */
    public GoodsOrderItem[] getOrder_goods() {
        return order_goods;
    }

    public int getOrder_payment_status() {
        return order_payment_status;
    }

    public int getOrder_refund_status() {
        return order_refund_status;
    }

    public int getOrder_transport_id() {
        return order_transport_id;
    }

    public int getOrder_transport_status() {
        return order_transport_status;
    }

    public OrderPayment getPayment() {
        return payment;
    }

    public String getPayment_at() {
        return payment_at;
    }

    public String getPayment_expire_at() {
        return payment_expire_at;
    }


    public String getSignature_at() {
        return signature_at;
    }

    public int getStatus() {
        return status;
    }

    public float getTax_fee() {
        return tax_fee;
    }

    public float getTotal_fee() {
        return total_fee;
    }

    public OrderTransport getTransport() {
        return transport;
    }

    public String getTransport_at() {
        return transport_at;
    }

    public float getTransport_fee() {
        return transport_fee;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public int getWarehouse_category() {
        return warehouse_category;
    }



    public boolean isFree_shipping() {
        return free_shipping;
    }

    public boolean isFree_tax() {
        return free_tax;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCancel_at(String cancel_at) {
        this.cancel_at = cancel_at;
    }

    public void setClose_at(String close_at) {
        this.close_at = close_at;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoupon(CouponShopListItem coupon) {
        this.coupon = coupon;
    }

    public void setCoupon_fee(float coupon_fee) {
        this.coupon_fee = coupon_fee;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setFinish_at(String finish_at) {
        this.finish_at = finish_at;
    }

    public void setFinish_expire_at(String finish_expire_at) {
        this.finish_expire_at = finish_expire_at;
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

    public void setHas_refund(int has_refund) {
        this.has_refund = has_refund;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchant_shop(Shop merchant_shop) {
        this.merchant_shop = merchant_shop;
    }

    public void setOrder_goods(GoodsOrderItem[] order_goods) {
        this.order_goods = order_goods;
    }

    public void setOrder_payment_status(int order_payment_status) {
        this.order_payment_status = order_payment_status;
    }

    public void setOrder_refund_status(int order_refund_status) {
        this.order_refund_status = order_refund_status;
    }

    public void setOrder_transport_id(int order_transport_id) {
        this.order_transport_id = order_transport_id;
    }

    public void setOrder_transport_status(int order_transport_status) {
        this.order_transport_status = order_transport_status;
    }

    public void setPayment(OrderPayment payment) {
        this.payment = payment;
    }

    public void setPayment_at(String payment_at) {
        this.payment_at = payment_at;
    }

    public void setPayment_expire_at(String payment_expire_at) {
        this.payment_expire_at = payment_expire_at;
    }


    public void setSignature_at(String signature_at) {
        this.signature_at = signature_at;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTax_fee(float tax_fee) {
        this.tax_fee = tax_fee;
    }

    public void setTotal_fee(float total_fee) {
        this.total_fee = total_fee;
    }

    public void setTransport(OrderTransport transport) {
        this.transport = transport;
    }

    public void setTransport_at(String transport_at) {
        this.transport_at = transport_at;
    }

    public void setTransport_fee(float transport_fee) {
        this.transport_fee = transport_fee;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setWarehouse_category(int warehouse_category) {
        this.warehouse_category = warehouse_category;
    }



    /**
     * Left null unless set; the getter hands back the stored array, so a caller that edits it also
     * changes this order.
     */
    public GoodsComment[] getComments() {
        return comments;
    }

    public void setComments(GoodsComment[] comments) {
        this.comments = comments;
    }

    public RefundItem[] getRefunds() {
        return refunds;
    }

    public void setRefunds(RefundItem[] refunds) {
        this.refunds = refunds;
    }
}
