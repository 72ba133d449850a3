/*
 * Carries two grouped arrays returned beside a goods search, one of GoodsBrand and one of
 * GoodsWarehouse, through plain getters and setters.
 */
package com.brimerex.mymall.entities;

/**
 * 商品搜索额外部分
 */
public class GoodsSearchExtra {

    /**
     * Both arrays stay null until their setter is called, and the getters return the stored array
     * itself, so callers should check for null and see any edits they make to it.
     */
    private GoodsBrand[] group_by_brands;
    private GoodsWarehouse[] group_by_warehouse;

    public GoodsBrand[] getGroup_by_brands() {
        return group_by_brands;
    }

    public GoodsWarehouse[] getGroup_by_warehouse() {
        return group_by_warehouse;
    }

    public void setGroup_by_brands(GoodsBrand[] group_by_brands) {
        this.group_by_brands = group_by_brands;
    }

    public void setGroup_by_warehouse(GoodsWarehouse[] group_by_warehouse) {
        this.group_by_warehouse = group_by_warehouse;
    }
}
