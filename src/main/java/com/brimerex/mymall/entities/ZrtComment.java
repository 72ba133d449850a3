/*
 * Holds one comment: its text, its creation time as a string, its id, an attached CommentImage
 * array, an operation_knowledge_id, and the commenting user's account id, name and head image URL.
 * The accessors pass each field through unchanged. The user name and head URL are stored values
 * that this class never refreshes from user_account_id, so they can differ from that account's
 * current data.
 */
package com.brimerex.mymall.entities;

public class ZrtComment {
    private String comment;
    private String create_at;
    private int id;
    /**
     * The array is shared by reference: setImages keeps the caller's array, and getImages returns
     * it, so element changes show up on both sides. It is null until set.
     */
    private CommentImage[] images;
    /**
     * A plain int with no check that it refers to an existing record; it is 0 until set.
     */
    private int operation_knowledge_id;
    private int user_account_id;
    private String user_head_url;
    private String user_name;

    public String getComment() {
        return comment;
    }

    public String getCreate_at() {
        return create_at;
    }

    public int getId() {
        return id;
    }

    public CommentImage[] getImages() {
        return images;
    }

    public int getOperation_knowledge_id() {
        return operation_knowledge_id;
    }

    public int getUser_account_id() {
        return user_account_id;
    }

    public String getUser_head_url() {
        return user_head_url;
    }

    public String getUser_name() {
        return user_name;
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

    public void setOperation_knowledge_id(int operation_knowledge_id) {
        this.operation_knowledge_id = operation_knowledge_id;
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
