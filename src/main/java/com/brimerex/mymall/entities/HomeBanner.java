/*
 * Describes one home page banner: its id, a category number, the image URL, and both a target page
 * id and a target page URL. It holds these values only and does not decide what happens when the
 * banner is tapped.
 */
package com.brimerex.mymall.entities;

/**
 *
 * 首页轮播图对象
 */
public class HomeBanner {

    /**
     * A bare int with no named constants here, so its meaning is decided by whichever code reads
     * it.
     */
    private int banner_category;
    private String banner_image_url;
    /**
     * The page id and the page URL are stored independently; nothing in this class makes them
     * agree or requires either one to be set.
     */
    private int banner_page_id;
    private String banner_page_url;
    private int id;

    public int getBanner_category() {
        return banner_category;
    }

    public String getBanner_image_url() {
        return banner_image_url;
    }

    public int getBanner_page_id() {
        return banner_page_id;
    }

    public String getBanner_page_url() {
        return banner_page_url;
    }

    public int getId() {
        return id;
    }

    public void setBanner_category(int banner_category) {
        this.banner_category = banner_category;
    }

    public void setBanner_image_url(String banner_image_url) {
        this.banner_image_url = banner_image_url;
    }

    public void setBanner_page_id(int banner_page_id) {
        this.banner_page_id = banner_page_id;
    }

    public void setBanner_page_url(String banner_page_url) {
        this.banner_page_url = banner_page_url;
    }

    public void setId(int id) {
        this.id = id;
    }
}
