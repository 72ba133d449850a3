package com.brimerex.mymall.entities;

/**
 * 品牌: an entry of the search aggregation group_by_brands.
 */
public class GoodsBrand {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
