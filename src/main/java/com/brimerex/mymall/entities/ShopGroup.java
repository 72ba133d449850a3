/*
 * Pairs an int id with a name string, each stored and returned unchanged by its setter and getter;
 * the name is null and the id is 0 until set.
 */
package com.brimerex.mymall.entities;

public class ShopGroup {
    private int id;
    private String name_cn;

    public int getId() {
        return id;
    }

    public String getName_cn() {
        return name_cn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }
}
