/*
 * Holds a subset of the fields in Shop (id, name, logo URL and summary), with no background URL or
 * collected value and no link to a Shop object. Unlike Shop, summary_cn here starts as null, so
 * callers that read it before it is set must handle null.
 */
package com.brimerex.mymall.entities;

public class ShopListItem {
    private int id;
    private String logo_url;
    private String name;
    private String summary_cn;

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
