/*
 * Stores one brand entry of a category brand list: two brand ids, a name and a logo URL, as fields
 * with plain accessors.
 */
package com.brimerex.mymall.entities;

public class CategoryBrandItem {
    private int id;
    /**
     * goods_brand_id and operation_brand_id are independent ints, both 0 by default; nothing here
     * links them or checks one against the other.
     */
    private int goods_brand_id;
    private String name;
    private int operation_brand_id;
    /**
     * Held as the raw string; nothing here parses or checks it as a URL, so any text, or null, is
     * stored.
     */
    private String operation_logo_url;

    public int getGoods_brand_id() {
        return this.goods_brand_id;
    }
    public int getId() {
        return this.id;
    }
    public String getName() {
        return this.name;
    }
    public int getOperation_brand_id() {
        return this.operation_brand_id;
    }
    public String getOperation_logo_url(){
        return this.operation_logo_url;
    }

    public void setGoods_brand_id(int goods_brand_id) {
        this.goods_brand_id = goods_brand_id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOperation_brand_id(int operation_brand_id) {
        this.operation_brand_id = operation_brand_id;
    }
    public void setOperation_logo_url(String operation_logo_url){
        this.operation_logo_url = operation_logo_url;
    }

}
