package com.brimerex.mymall.entities;

/**
 * 搜索历史: a row of the history table; SqlUtils maps each declared field to a column.
 */
public class History {
    private String key;
    private int type;
    private int updateTime;

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }
}
