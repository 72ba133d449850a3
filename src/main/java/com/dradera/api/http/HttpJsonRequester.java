/*
 * Runs an HTTP request and passes the reply's "data" member to the listener as a JSONObject.
 */
package com.dradera.api.http;

import com.alibaba.fastjson.JSONObject;

/**
 * http 请求, data as JSONObject
 */
public class HttpJsonRequester extends HttpBaseRequester<JSONObject> {

    public HttpJsonRequester(String url, JSONObject params, HttpListener<JSONObject> listener) {
        super(url, params, listener);
    }

    @Override
    protected JSONObject parseData(JSONObject result) {
        // Gives null when the reply has no "data" member.
        return result.getJSONObject("data");
    }
}
