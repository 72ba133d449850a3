/*
 * Maps a plain entity class onto one SQLite table by reflection. The constructor opens the
 * database file and records each declared field's name and type; createTable, insert and query
 * build columns from that map and reach values through get/set methods named after each field, so
 * field, column and accessor names must match. All methods share one connection until close sets
 * it to null.
 */
package com.brimerex.mymall.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dradera.api.utils.FileUtils;
import com.dradera.api.utils.LogUtils;
import com.dradera.api.utils.SysUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * SQLite工具
 */
public class SqlUtils<T> {
    private SQLiteDatabase database;
    private String dbPath = null;
    private String tableName = "";
    private Class<T> entityClass;
    private ArrayList<T> results = null;
    /**
     * Filled once in the constructor; its HashMap key order sets the column order, and insert
     * walks the unchanged map twice, so names and values line up.
     */
    private HashMap<String, Class> fieldTypes = new HashMap<>();    // var name => type

    /**
     * @param dbFileName 数据库的文件名
     * @param cls        实体的类
     */
    public SqlUtils(String dbFileName, Class<T> cls) {
        this.entityClass = cls;
        this.dbPath = FileUtils.getFile(dbFileName).getPath();
        this.tableName = SysUtils.toTableName(cls.getSimpleName());

        // Opened at once and kept open; each SqlUtils instance on the same file holds its own
        // connection.
        this.database = SQLiteDatabase.openOrCreateDatabase(this.dbPath, null);
        for (Field f : cls.getDeclaredFields()) {
            fieldTypes.put(f.getName(), f.getType());
        }
    }

    /**
     * 获取实体类对应的数据表名
     *
     * @return 数据表名
     */
    public static String getTableName(Class cls) {
        return SysUtils.toTableName(cls.getSimpleName());
    }

    /**
     * 往数据表中插入一条新的记录
     */
    public void insert(T record) {
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("INSERT INTO " + this.tableName + "(");

            // 声明字段名作为列名
            for (String key : this.fieldTypes.keySet()) {
                sql.append(key + ",");
            }

            sql.deleteCharAt(sql.length() - 1);
            sql.append(")");

            sql.append("VALUES(");
            // 通过getter获取各字段的值
            for (String key : this.fieldTypes.keySet()) {
                try {
                    // The getter name is "get" plus the field name with its first letter
                    // upper-cased, e.g. updateTime gives getUpdateTime.
                    Method m = this.entityClass.getDeclaredMethod("get" + key.substring(0, 1).toUpperCase() + key.substring(1));
                    // Strings are quoted, and a null result is written as the text 'null'; other
                    // values use their toString text, so an int 5 becomes 5.
                    if (this.fieldTypes.get(key) == String.class) {
                        // 转义单引号
                        sql.append("'").append(String.valueOf(m.invoke(record)).replace("'", "''")).append("',");
                    } else {
                        sql.append(m.invoke(record)).append(",");
                    }
                } catch (NoSuchMethodException ignored) {
                }
            }

            sql.deleteCharAt(sql.length() - 1);
            sql.append(")");

            this.database.execSQL(sql.toString());
        } catch (Exception e) {
            // Any reflection or SQL failure is logged and the row is not inserted; the caller gets
            // no signal.
            LogUtils.logException(e);
        }
    }

    /**
     * 按条件删除记录
     */
    public void delete(String condition) {
        if (condition == null) {     // 无条件，清空数据表
            this.database.execSQL("DELETE FROM " + getTableName(this.entityClass));
        } else {
            // Unlike insert and query, SQL errors here are not caught and reach the caller.
            this.database.execSQL("DELETE FROM " + getTableName(this.entityClass) + " WHERE " + condition);
        }
    }

    /**
     * 检查数据表是否已存在
     *
     * @return 是否存在
     */
    public boolean tableExists() {
        // SQLite compares the name case-sensitively here, so it must match the case used when the
        // table was created.
        Cursor cursor = this.database.rawQuery("select name from sqlite_master where type='table' AND name='" + this.tableName + "';", null);
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    /**
     * 执行SQL语句
     */
    public void execSql(String sqlStatement) {
        this.database.execSQL(sqlStatement);
    }

    /**
     * 创建数据表
     */
    public boolean createTable() {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE " + this.tableName + "(");
        sql.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");

        //获取声明字段对应类型
        for (String key : this.fieldTypes.keySet()) {
            // Only String and int fields become columns, as TEXT and INT; other field types get no
            // column.
            if (this.fieldTypes.get(key) == String.class) {
                sql.append(key + " TEXT,");
            } else if (this.fieldTypes.get(key) == int.class) {
                sql.append(key + " INT,");
            }
        }

        // Removes the trailing comma; with no String or int fields it removes the comma after the
        // _id definition.
        sql.deleteCharAt(sql.length() - 1);
        sql.append(");");

        // Throws if the table already exists, so callers check tableExists first; true is returned
        // only on success.
        this.database.execSQL(sql.toString());
        return true;
    }

    /**
     * 查询数据
     *
     * @param querySql SQL语句
     * @return 查询到的实体对象列表
     */
    public ArrayList<T> query(String querySql) {
        // Replaced on each call, so a list returned earlier is not changed by later queries.
        this.results = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery(querySql, null);
            if (cursor != null) {
                String[] columns = cursor.getColumnNames();
                while (cursor.moveToNext()) {
                    // Needs an accessible no-argument constructor; otherwise the exception ends
                    // the loop and the rows built so far are returned.
                    T entity = this.entityClass.newInstance();

                    for (String column : columns) {
                        // 先检查是否有声明该字段
                        if (this.fieldTypes.containsKey(column)) {
                            Method m = null;
                            try {
                                // A column is matched to a field by exact name, then to a setter
                                // such as setKey taking the field's type; columns lacking either,
                                // including _id unless declared, are ignored.
                                m = this.entityClass.getDeclaredMethod("set" + column.substring(0, 1).toUpperCase() + column.substring(1),
                                        this.fieldTypes.get(column));
                            } catch (NoSuchMethodException ignored) {
                            }

                            if (m != null) {
                                // Only String, int and float setters are filled from the cursor;
                                // other field types keep their defaults.
                                if (this.fieldTypes.get(column) == String.class) {
                                    m.setAccessible(true);
                                    m.invoke(entity, cursor.getString(cursor.getColumnIndex(column)));
                                } else if (this.fieldTypes.get(column) == int.class) {
                                    m.setAccessible(true);
                                    m.invoke(entity, cursor.getInt(cursor.getColumnIndex(column)));
                                } else if (this.fieldTypes.get(column) == float.class) {
                                    m.setAccessible(true);
                                    m.invoke(entity, cursor.getFloat(cursor.getColumnIndex(column)));
                                }
                            }
                        }
                    }
                    this.results.add(entity);
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Never null, but a failure partway returns only the rows read before it.
        return this.results;
    }

    /**
     * 关闭数据库
     */
    public synchronized void close() {
        // Later calls on this instance then throw NullPointerException on database.
        if (this.database != null) {
            this.database.close();
            this.database = null;
        }
    }
}
