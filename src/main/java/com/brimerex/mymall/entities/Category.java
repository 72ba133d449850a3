/*
 * Describes one category with its name, code, image URL and a nested array of CategoryItem
 * entries, each held in a plain field with a getter and setter and no checks.
 */
package com.brimerex.mymall.entities;

public class Category {
    private String goods_category_code;
    /**
     * Separate from goods_category_id; the class sets neither from the other, so the two can
     * differ.
     */
    private int id;
    private int goods_category_id;
    private String name;
    /**
     * getItems and setItems share this array rather than copying it. It is null until set, which
     * callers must tell apart from an empty array.
     */
    private CategoryItem[] items;
    private String image_url;

    public String getGoods_category_code() {
        return this.goods_category_code;
    }
    public int getGoods_category_id() {
        return this.goods_category_id;
    }
    public int getId() {
        return this.id;
    }
    public CategoryItem[] getItems() {
        return this.items;
    }
    public String getName() {
        return this.name;
    }
    public String getImage_url(){
        return this.image_url;
    }

    public void setGoods_category_code(String goods_category_code) {
        this.goods_category_code = goods_category_code;
    }
    public void setGoods_category_id(int goods_category_id) {
        this.goods_category_id = goods_category_id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setItems(CategoryItem[] items) {
        this.items = items;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setImage_url(String image_url){
        this.image_url = image_url;
    }
}
