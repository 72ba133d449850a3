/*
 * Collects key/value pairs in one JSON object and hands them out either as that object or
 * converted to an Android Bundle. Every put alias routes to put, and every build alias routes to
 * build or buildBundle, so they all share the same params. build returns the held object itself,
 * so later puts still change a result that was already taken.
 */
package com.dradera.api;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * 参数构造: the same pairs as JSON request params or as a Bundle of extras
 */
public class ParamsBuilder {

    /**
     * Never replaced, so every put adds to the same object. Both builders read it.
     */
    private JSONObject params = new JSONObject();

    /**
     * Null values are skipped, leaving the key absent.
     */
    public ParamsBuilder put(String key, Object value) {
        // A repeated key replaces its value: put("a", 1).put("a", 2) leaves a = 2, but put("a",
        // 1).put("a", null) leaves a = 1, because the null is skipped.
        if (value != null)
            params.put(key, value);
        return this;
    }

    public ParamsBuilder putParam(String key, Object value) { return put(key, value); }

    public ParamsBuilder add(String key, Object value) { return put(key, value); }

    public ParamsBuilder putExtra(String key, Object value) { return put(key, value); }

    public ParamsBuilder putJson(String key, Object value) { return put(key, value); }

    public ParamsBuilder putBundle(String key, Object value) { return put(key, value); }

    /**
     * JSON params
     */
    public JSONObject build() {
        return params;
    }

    public JSONObject buildParams() { return build(); }

    public JSONObject buildJson() { return build(); }

    public JSONObject toJSONObject() { return build(); }

    public JSONObject createParams() { return build(); }

    /**
     * Bundle extras. Only Integer, String, String[], byte[] and Float are stored, and
     * anything else throws.
     */
    public Bundle buildBundle() {
        Bundle bundle = new Bundle();
        // Entries are copied in the JSON object's own order. The first unsupported value throws,
        // and no Bundle is returned.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Only these exact boxed and array types match. An int[] such as
            // merchant_knowledge_ids, or a Long, Double or Boolean, falls through to the throw.
            if (value instanceof Integer)
                bundle.putInt(key, (Integer) value);
            else if (value instanceof String)
                bundle.putString(key, (String) value);
            else if (value instanceof String[])
                bundle.putStringArray(key, (String[]) value);
            else if (value instanceof byte[])
                bundle.putByteArray(key, (byte[]) value);
            else if (value instanceof Float)
                bundle.putFloat(key, (Float) value);
            else
                throw new IllegalArgumentException("unsupported type");
        }
        return bundle;
    }

    public Bundle buildExtras() { return buildBundle(); }

    public Bundle toBundle() { return buildBundle(); }

    public Bundle createBundle() { return buildBundle(); }
}
