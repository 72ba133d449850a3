/*
 * Describes one entry inside a Category: its ids, title, code and a highlight value, each stored
 * and returned unchanged.
 */
package com.brimerex.mymall.entities;

public class CategoryItem {
    private int id;
    private int goods_category_id;
    /**
     * A third id alongside id and goods_category_id; the class keeps all three apart and never
     * derives one from another.
     */
    private int operation_category_id;
    private String title;
    private String goods_category_code;
    /**
     * An int rather than a boolean, so any integer fits. This class attaches no meaning to
     * particular values and defaults it to 0.
     */
    private int highlight;

    public String getGoods_category_code() {
        return this.goods_category_code;
    }
    public int getGoods_category_id() {
        return this.goods_category_id;
    }
    public int getHighlight() {
        return this.highlight;
    }
    public int getId() {
        return this.id;
    }
    public int getOperation_category_id() {
        return this.operation_category_id;
    }
    public String getTitle() {
        return this.title;
    }

    public void setGoods_category_code(String goods_category_code) {
        this.goods_category_code = goods_category_code;
    }
    public void setGoods_category_id(int goods_category_id) {
        this.goods_category_id = goods_category_id;
    }
    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setOperation_category_id(int operation_category_id) {
        this.operation_category_id = operation_category_id;
    }
    public void setTitle(String title) {
        this.title = title;
    }

}
