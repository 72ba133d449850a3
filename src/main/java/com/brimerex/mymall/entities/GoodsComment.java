/*
 * Represents one comment on goods, tied to an order, an order line and a user account, with a star
 * count, text, a SKU string, a creation time and attached images. Every value is a plain field:
 * stars has no range check, create_at is a string with no date parsing, and images is held by
 * reference.
 */
package com.brimerex.mymall.entities;

public class GoodsComment {

    private int id;
    /**
     * order_id and order_goods_id are separate ids; nothing here ties one to the other.
     */
    private int order_id;
    private int order_goods_id;
    private String user_name;
    private String user_head_url;
    private int user_account_id;
    private String comment;
    /**
     * No bounds are enforced, so 0, negatives or values above any display scale are stored as
     * given.
     */
    private int stars;
    /**
     * A raw string that is not parsed here.
     */
    private String merchant_goods_sku_json;
    private String create_at;
    /**
     * The CommentImage array is shared with the caller, not copied, and is null until set.
     */
    private CommentImage[] images;

    public String getComment() {
        return this.comment;
    }
    public String getCreate_at() {
        return this.create_at;
    }
    public int getId() {
        return this.id;
    }
    public CommentImage[] getImages() {
        return this.images;
    }
    public String getMerchant_goods_sku_json() {
        return this.merchant_goods_sku_json;
    }
    public int getOrder_goods_id() {
        return this.order_goods_id;
    }
    public int getOrder_id() {
        return this.order_id;
    }
    public int getStars() {
        return this.stars;
    }
    public int getUser_account_id() {
        return this.user_account_id;
    }
    public String getUser_head_url() {
        return this.user_head_url;
    }
    public String getUser_name() {
        return this.user_name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setImages(CommentImage[] images) {
        this.images = images;
    }
    public void setMerchant_goods_sku_json(
            String merchant_goods_sku_json) {
        this.merchant_goods_sku_json = merchant_goods_sku_json;
    }
    public void setOrder_goods_id(int order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setUser_account_id(int user_account_id) {
        this.user_account_id = user_account_id;
    }

    public void setUser_head_url(String user_head_url) {
        this.user_head_url = user_head_url;
    }
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
