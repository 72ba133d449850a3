/*
 * Describes one brand shown on the home page: an id, a name, and separate banner and image URLs,
 * held in plain fields with getters and setters.
 */
package com.brimerex.mymall.entities;

/**
 * 首页品牌对象
 */
public class HomeBrand {
    /**
     * The banner URL and the image URL are two independent strings; neither one is used as a
     * fallback for the other.
     */
    private String brand_banner_url;
    private String brand_image_url;
    private int id;
    private String name;

    public String getBrand_banner_url() {
        return brand_banner_url;
    }

    public String getBrand_image_url() {
        return brand_image_url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBrand_banner_url(String brand_banner_url) {
        this.brand_banner_url = brand_banner_url;
    }

    public void setBrand_image_url(String brand_image_url) {
        this.brand_image_url = brand_image_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
