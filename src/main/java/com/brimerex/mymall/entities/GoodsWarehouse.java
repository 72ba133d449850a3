package com.brimerex.mymall.entities;

/**
 * 仓库类别: an entry of the search aggregation group_by_warehouse; id is sent back as warehouse_category.
 */
public class GoodsWarehouse {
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
