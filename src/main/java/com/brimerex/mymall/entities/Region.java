package com.brimerex.mymall.entities;

/**
 * 行政区划: a row of the regions table in assets/regions.db; the code has 6 characters per level.
 */
public class Region {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
