/*
 * Plain bean for one logistics tracking entry, pairing its description text with its time.
 */
package com.brimerex.mymall.entities;

/**
 * 物流跟踪记录: one entry of Logistics.logistics_info.
 */
public class LogisticsItem {
    private String context;
    /**
     * Kept as text: nothing here parses, checks or orders the time.
     */
    private String time;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
