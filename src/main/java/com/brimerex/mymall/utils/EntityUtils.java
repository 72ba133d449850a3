/*
 * Collects the names of fields declared directly on a class into a fastjson array; inherited
 * fields are left out and the order is whatever reflection returns.
 */
package com.brimerex.mymall.utils;

import com.alibaba.fastjson.JSONArray;

import java.lang.reflect.Field;

public class EntityUtils {

    /**
     * 获得所有成员变量名
     *
     * @param clazz 类
     * @return 成员名
     */
    public static JSONArray getFieldNames(Class<?> clazz) {
        JSONArray names = new JSONArray();
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields) {
            names.add(f.getName());
        }
        return names;
    }
}
