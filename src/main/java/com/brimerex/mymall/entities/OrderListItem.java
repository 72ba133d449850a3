/*
 * Holds one order's list-level data: fee amounts, flags for free shipping and tax, int-coded
 * payment, refund, transport and overall status, the selling Shop, and the array of GoodsOrderItem
 * lines. Each accessor reads or writes one field directly, with no validation, conversion or
 * derived value. For example, total_fee is stored as given and is never computed here from
 * goods_fee, tax_fee and transport_fee. Until a setter runs, numbers are 0, booleans are false,
 * and merchant_shop and order_goods are null.
 */
package com.brimerex.mymall.entities;

public class OrderListItem {
    /**
     * This class does not apply free_shipping or free_tax to transport_fee or tax_fee, so an order
     * with one of these flags set can still carry a nonzero fee if one is set.
     */
    private boolean free_shipping;
    private boolean free_tax;
    private float goods_fee;
    /**
     * has_refund is held as an int rather than a boolean, and this class gives its values no
     * meaning, so callers must agree on the codes.
     */
    private int has_refund;
    private int id;
    private Shop merchant_shop;
    /**
     * The array reference is kept as passed: setOrder_goods does not copy it, and getOrder_goods
     * returns that same array. Changing an element through either reference changes this order's
     * lines.
     */
    private GoodsOrderItem[] order_goods;
    /**
     * These status ints, like status below, are opaque codes with no range check. Nothing here
     * keeps them consistent with each other; for example, has_refund and order_refund_status can
     * be set independently.
     */
    private int order_payment_status;
    private int order_refund_status;
    private int order_transport_id;
    private int order_transport_status;
    private int status;
    private float tax_fee;
    private float total_fee;
    private float transport_fee;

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

    public int getStatus() {
        return status;
    }

    public float getTax_fee() {
        return tax_fee;
    }

    public float getTotal_fee() {
        return total_fee;
    }

    public float getTransport_fee() {
        return transport_fee;
    }

    public boolean isFree_shipping() {
        return free_shipping;
    }

    public boolean isFree_tax() {
        return free_tax;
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

    public void setStatus(int status) {
        this.status = status;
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
