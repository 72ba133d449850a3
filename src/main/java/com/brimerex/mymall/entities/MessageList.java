/*
 * Holds one row of a message list: an id, a shop name and logo, a merchant shop id, a name_p_j
 * string, the latest message text, a creation time and an unread count, each with a plain getter
 * and setter.
 */
package com.brimerex.mymall.entities;

/**
 * 消息服务对象
 */
public class MessageList {

    private String create_at;
    private int id;
    /**
     * Stores the text as given; no trimming or shortening happens in this class.
     */
    private String latest;
    private String logo;
    private int merchant_shop_id;
    private String name;
    private String name_p_j;
    /**
     * An int count with no lower bound enforced, so code that displays a badge should treat 0 or
     * below as none.
     */
    private int unread;


    public String getCreate_at() {
        return create_at;
    }

    public int getId() {
        return id;
    }

    public String getLatest() {
        return latest;
    }

    public String getLogo() {
        return logo;
    }

    public int getMerchant_shop_id() {
        return merchant_shop_id;
    }

    public String getName() {
        return name;
    }

    public String getName_p_j() {
        return name_p_j;
    }

    public int getUnread() {
        return unread;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatest(String latest) {
        this.latest = latest;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMerchant_shop_id(int merchant_shop_id) {
        this.merchant_shop_id = merchant_shop_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_p_j(String name_p_j) {
        this.name_p_j = name_p_j;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
