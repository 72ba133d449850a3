/*
 * Collects counts for a user's summary: collected goods and shops, orders in four states, unread
 * messages, and one boolean flag. Every count is a plain int that defaults to 0 and is stored
 * without checks, so negative or oversized values are kept as given.
 */
package com.brimerex.mymall.entities;

public class DashBoard {

    private int goods_collected;
    /**
     * The only boolean among the counts; it is read with isMobile() and is false until set.
     */
    private boolean mobile;
    private int order_uncomment;
    /**
     * The four order counters are independent and no total is kept. A caller summing them uses int
     * addition, which wraps past Integer.MAX_VALUE.
     */
    private int order_unpaid;
    private int order_unsend;
    private int order_unsign;
    private int shops_collected;
    private int unread_messages;

    public int getGoods_collected() {
        return this.goods_collected;
    }
    public int getOrder_uncomment() {
        return this.order_uncomment;
    }
    public int getOrder_unpaid() {
        return this.order_unpaid;
    }
    public int getOrder_unsend() {
        return this.order_unsend;
    }
    public int getOrder_unsign() {
        return this.order_unsign;
    }
    public int getShops_collected() {
        return this.shops_collected;
    }
    public int getUnread_messages() {
        return this.unread_messages;
    }
    public boolean isMobile() {
        return this.mobile;
    }

    public void setGoods_collected(int goods_collected) {
        this.goods_collected = goods_collected;
    }
    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }
    public void setOrder_uncomment(int order_uncomment) {
        this.order_uncomment = order_uncomment;
    }
    public void setOrder_unpaid(int order_unpaid) {
        this.order_unpaid = order_unpaid;
    }
    public void setOrder_unsend(int order_unsend) {
        this.order_unsend = order_unsend;
    }
    public void setOrder_unsign(int order_unsign) {
        this.order_unsign = order_unsign;
    }
    public void setShops_collected(int shops_collected) {
        this.shops_collected = shops_collected;
    }

    public void setUnread_messages(int unread_messages) {
        this.unread_messages = unread_messages;
    }
}
