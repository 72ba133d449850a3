/*
 * Pairs a category id and name with an array of CategoryBrandItem entries, each a plain field read
 * and written without checks.
 */
package com.brimerex.mymall.entities;

public class CategoryBrand {
    private int id;
    private int goods_category_id;
    private String name;
    /**
     * Kept by reference and null until set; the getter hands back the same array the setter
     * received.
     */
    private CategoryBrandItem[] items;

    public int getGoods_category_id() {
        return this.goods_category_id;
    }
    public int getId() {
        return this.id;
    }
    public CategoryBrandItem[] getItems() {
        return this.items;
    }
    public String getName() {
        return this.name;
    }

    public void setGoods_category_id(int goods_category_id) {
        this.goods_category_id = goods_category_id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setItems(CategoryBrandItem[] items) {
        this.items = items;
    }
    public void setName(String name) {
        this.name = name;
    }

}
