/*
 * Holds one shipment's id, code, delivery company name and an array of LogisticsItem tracking
 * entries, read and written through plain getters and setters.
 */
package com.brimerex.mymall.entities;

/**
 * 物流项目对象
 */
public class Logistics {

    private String code;
    private String delivery_company;
    private int id;
    /**
     * Left null until its setter runs; the getter hands back the stored array itself rather than a
     * copy, so edits a caller makes to it show up here.
     */
    private LogisticsItem[] logistics_info;

    public String getCode() {
        return code;
    }

    public String getDelivery_company() {
        return delivery_company;
    }

    public int getId() {
        return id;
    }

    public LogisticsItem[] getLogistics_info() {
        return logistics_info;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDelivery_company(String delivery_company) {
        this.delivery_company = delivery_company;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogistics_info(LogisticsItem[] logistics_info) {
        this.logistics_info = logistics_info;
    }
}
