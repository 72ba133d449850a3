/*
 * Describes one home page section: its id, name, category, separator value, image scale and the
 * array of HomeBlockItem entries shown in it. It only holds values; Home collects these sections
 * in an array.
 */
package com.brimerex.mymall.entities;

/**
 * 首页block对象
 */
public class HomeBlock {

    private int category;//页面类型
    private int id;//区块ID
    private HomeBlockItem[] items;//区块图片
    private String name;//区块名称
    /**
     * Stays 0 when it is never set, so any code that divides by this ratio or uses it as a divisor
     * has to check for zero first.
     */
    private float scale;//图片，宽高比
    /**
     * The field and accessor names keep this spelling, so any JSON key mapped onto them must use
     * it as well.
     */
    private int seperator;//分割


    public int getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public HomeBlockItem[] getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public float getScale() {
        return scale;
    }

    public int getSeperator() {
        return seperator;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(HomeBlockItem[] items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSeperator(int seperator) {
        this.seperator = seperator;
    }
}
