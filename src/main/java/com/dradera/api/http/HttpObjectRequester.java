package com.dradera.api.http;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * http 请求, data bound to T with fastjson (T may be an array class)
 */
public class HttpObjectRequester<T> extends HttpBaseRequester<T> {

    private Class<T> clazz;

    public HttpObjectRequester(String url, JSONObject params, HttpObjectListener<T> listener, Class<T> clazz) {
        super(url, params, listener);
        this.clazz = clazz;
    }

    @Override
    protected T parseData(JSONObject result) {
        Object data = result.get("data");
        // A list's data is an object holding its item array: the first array member is taken.
        if (clazz.isArray() && data instanceof JSONObject) {
            for (Object value : ((JSONObject) data).values()) {
                if (value instanceof JSONArray)
                    return ((JSONArray) value).toJavaObject(clazz);
            }
        }
        return result.getObject("data", clazz);
    }

    @Override
    protected void deliverResult(boolean filtered, T data) {
        ((HttpObjectListener<T>) listener).onError(filtered, code, msg, data, total);
    }
}
