/*
 * Builds a response filter that logs the user out on token errors, and reads parameters from a
 * URL's query string. getQueryParam is a lookup over the map that parseQueryParams builds by
 * splitting the query on "&" and "=".
 */
package com.brimerex.mymall.utils.http;

import com.brimerex.mymall.R;
import com.brimerex.mymall.utils.UserUtils;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpFilter;

import java.net.URL;
import java.util.HashMap;

public class HttpUtils {

	/**
	 * 获得http返回过滤器
	 */
	public static HttpFilter getAuthErrorFilter() {
		HttpFilter httpFilter = new HttpFilter() {

			@Override
			public boolean filter(BaseActivity activity, int code, Object msg) {
				// Returns true only for the three token codes, which tells the caller to stop
				// handling the response; every other code returns false and passes through.
				boolean stop = false;
				// token 不存在、失效或过期时退出登录
				if (10013 == code
						|| 10015 == code
						|| 10014 == code) {

					// User data is cleared before the logout broadcast goes out, so receivers
					// already see the logged-out state.
					UserUtils.clearUserData();
					UserUtils.sendLogoutBroadcast(activity);
					MYToast.show(activity.getString(R.string.auth_error));
					stop = true;
				}

				return stop;
			}

		};

		return httpFilter;
	}

	public static String getQueryParam(String url, String param) {
		String result = null;
		HashMap<String, String> hashMap = parseQueryParams(url);
		// An absent parameter gives null; a key written without "=" gives an empty string.
		if (hashMap.containsKey(param))
			result = hashMap.get(param);

		return result;
	}

	public static HashMap<String, String> parseQueryParams(String url) {
		HashMap<String, String> hashMap = new HashMap<>();
		try {
			URL u = new URL(url);
			String query = u.getQuery();

			String[] pairs = query.split("&");
			for (String pair : pairs) {
				String[] kv = pair.split("=");
				hashMap.put(kv[0], kv.length > 1 ? kv[1] : "");
			}
		} catch (Exception e) {
		}
		return hashMap;
	}

}
