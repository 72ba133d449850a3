/*
 * Holds a shop's id, name, logo and background image URLs, summary text and an int collected
 * value, with a getter and a setter per field that pass values through unchanged.
 */
package com.brimerex.mymall.entities;

public class Shop {
    private String background_url;
    private int collected;
    private int id;
    private String logo_url;
    private String name;
    /**
     * Unlike the other strings, which start null, summary_cn starts non-null, so getSummary_cn
     * returns a non-null value until setSummary_cn is called. Passing null to that setter still
     * makes it null.
     */
    private String summary_cn = "";

    public String getBackground_url() {
        return background_url;
    }

    public int getCollected() {
        return collected;
    }

    public int getId() {
        return id;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getName() {
        return name;
    }

    public String getSummary_cn() {
        return summary_cn;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary_cn(String summary_cn) {
        this.summary_cn = summary_cn;
    }
}
