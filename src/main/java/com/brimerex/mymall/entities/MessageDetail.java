/*
 * Holds one message: its id, content, creation time, the sender's auth category, auth id and
 * avatar URL, and a merchant shop id. All of these are plain fields with getters and setters.
 */
package com.brimerex.mymall.entities;

/**
 *
 * 消息详情
 */
public class MessageDetail {

    private String content;
    /**
     * A String kept exactly as received; nothing here parses it into a date, so sorting by it is a
     * text comparison.
     */
    private String create_at;
    /**
     * The sender is identified by the pair of auth category and auth id taken together; this class
     * gives no meaning to particular category numbers.
     */
    private int from_auth_category;
    private int from_auth_id;
    private String from_head_url;
    private int id;
    /**
     * An int that stays 0 when it is never set, so 0 cannot be told apart from a missing value
     * here.
     */
    private int merchant_shop_id;

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public int getFrom_auth_category() {
        return from_auth_category;
    }

    public int getFrom_auth_id() {
        return from_auth_id;
    }

    public String getFrom_head_url() {
        return from_head_url;
    }

    public int getId() {
        return id;
    }

    public int getMerchant_shop_id() {
        return merchant_shop_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setFrom_auth_category(int from_auth_category) {
        this.from_auth_category = from_auth_category;
    }

    public void setFrom_auth_id(int from_auth_id) {
        this.from_auth_id = from_auth_id;
    }

    public void setFrom_head_url(String from_head_url) {
        this.from_head_url = from_head_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchant_shop_id(int merchant_shop_id) {
        this.merchant_shop_id = merchant_shop_id;
    }
}
