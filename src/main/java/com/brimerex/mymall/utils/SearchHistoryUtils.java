/*
 * Keeps search history in a local SQLite table through SqlUtils, creating the table on first
 * construction. addHistory refreshes the timestamp of an existing key and type pair, or inserts a
 * row and trims the oldest ones once the limit is reached. The public methods are synchronized on
 * the instance and must not be used after close.
 */
package com.brimerex.mymall.utils;

import android.content.Context;

import com.brimerex.mymall.entities.History;

import java.util.ArrayList;

/**
 * 搜索历史工具
 */
public class SearchHistoryUtils {
    final int maxHistorySize = 20;
    final String dbName = "history.db";
    SqlUtils<History> sqlUtils = null;
    String tableName = null;

    public SearchHistoryUtils(Context context) {
        this.sqlUtils = new SqlUtils<>(this.dbName, History.class);
        if (!this.sqlUtils.tableExists()) {
            this.sqlUtils.createTable();
        }
        this.tableName = SqlUtils.getTableName(History.class);
    }

    /**
     * 关闭历史记录数据库
     */
    public synchronized void close() {
        this.sqlUtils.close();
    }

    /**
     * 按条件删除搜索历史，条件为null时清空
     */
    public synchronized void deleteHistory(String key) {
        this.sqlUtils.delete(key);
    }

    /**
     * 添加一条新的搜索历史
     */
    public synchronized void addHistory(String key, int type) {
        if (key == null || key.length() == 0) return;

        // Loads every row to find a duplicate; a match needs both key and type to be equal.
        ArrayList<History> histories = this.sqlUtils.query("SELECT * FROM " + this.tableName);
        for (History h : histories) {
            if (key.equals(h.getKey()) && type == h.getType()) {
                this.sqlUtils.execSql(
                        String.format("UPDATE %s SET updatetime=%d WHERE key='%s' AND type=%d;",
                                this.tableName, (int) (System.currentTimeMillis() / 1000), key.replace("'", "''"), type));
                return;
            }
        }

        History newRecord = new History();
        newRecord.setKey(key);
        newRecord.setType(type);
        newRecord.setUpdateTime((int) (System.currentTimeMillis() / 1000));
        this.sqlUtils.insert(newRecord);

        // histories was read before the insert, so with 20 rows already present the table holds 21
        // and the rows sharing the smallest updatetime are deleted, more than one on a tie.
        if (histories.size() >= this.maxHistorySize) {
            this.sqlUtils.execSql(
                    String.format("DELETE FROM %s WHERE updatetime=(SELECT MIN(updatetime) FROM %s)",
                            this.tableName, this.tableName));
        }
    }

    /**
     * 根据条件查询历史搜索记录
     */
    public synchronized ArrayList<History> queryHistory(String condition) {
        if (condition == null) {
            return this.sqlUtils.query("SELECT * FROM " + this.tableName + " ORDER BY updatetime DESC");
        } else {
            // condition must be a complete SQL expression over the table's columns.
            return this.sqlUtils.query("SELECT * FROM " + this.tableName + " WHERE " + condition + " ORDER BY updatetime DESC");
        }
    }

}
