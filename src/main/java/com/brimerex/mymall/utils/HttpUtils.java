/*
 * Static helpers: factories for the login and logout HTTP filters, and a small URL query parser.
 * parseQuery splits the query on "&" and "=", and getQueryParam looks up one name in the resulting
 * map.
 */
package com.brimerex.mymall.utils;

import android.content.Context;

import com.brimerex.mymall.common.engine.http.HttpFilter;

import java.net.URL;
import java.util.HashMap;

public class HttpUtils {

    public static HttpFilter createLoginFilter(Context context) {
        return new HttpUtils$LoginFilter(context);
    }

    public static HttpFilter createLogoutFilter(Context context) {
        return new HttpUtils$LogoutFilter(context);
    }

    public static HashMap<String, String> parseQuery(String urlStr) {
        HashMap<String, String> map = new HashMap<String, String>();

        // A URL without a query makes getQuery return null, so the split throws and an empty map
        // is returned. A malformed URL gives an empty map the same way. Values are not
        // URL-decoded.
        try {
            URL url = new URL(urlStr);
            String q = url.getQuery();
            String[] entries = q.split("&");

            for(String entry : entries){
                String[] keyValue = entry.split("=");

                // A key without "=" maps to "". For "a=x=y" only "x" is kept, because index 2 is
                // ignored. A repeated key keeps its last value, so "?a=1&a=2" gives a→"2".
                map.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        }catch (Exception e) {
            // malformed URL or query: keep what was parsed so far
        }

        return map;
    }

    public static String getQueryParam(String url, String paramName) {
        HashMap<String, String> map = parseQuery(url);

        // An empty value still counts as present, so for "?b" the name "b" returns "" rather than
        // null.
        if (map.containsKey(paramName)) {
            return map.get(paramName);
        }else {
            return null;
        }
    }

}
