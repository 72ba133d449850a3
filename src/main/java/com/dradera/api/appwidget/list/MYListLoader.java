package com.dradera.api.appwidget.list;

import android.content.Context;
import android.content.ContextWrapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dradera.api.appwidget.MYToast;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.http.HttpEngine;
import com.dradera.api.http.HttpObjectListener;
import com.dradera.api.http.HttpObjectRequester;
import com.dradera.api.listener.DoneListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 分页加载器: loads url page by page into a list shown by listView. The reply's data is an object:
 * its first array member holds the page's items, the whole object is kept as the detail, and the
 * envelope's total counts all items. Pages are asked for with page (from 1) and size, added to
 * params.
 */
public class MYListLoader<T> {
	private static final int PAGE_SIZE = 20;
	/**
	 * Last first page of each cache-enabled loader, by url and params, shown at once by the next
	 * loader of the same list while it asks the server again.
	 */
	private static HashMap<String, JSONObject> cachedPages = new HashMap<>();

	public String url;
	public JSONObject params;
	/**
	 * 最后一次请求的结果码, 0 = 成功
	 */
	public int status = 0;
	/**
	 * Called after every load, in the order they were set.
	 */
	public List<DoneListener> callbacks = new ArrayList<>();

	private boolean cache;
	private Class<T[]> itemsClass;
	private MYListView listView;
	private ArrayList<T> items = new ArrayList<>();
	private JSONObject detail = null;
	private int totalCount = 0;
	private int page = 0;
	/**
	 * Counts loads of the first page; replies to requests sent before the latest one are dropped.
	 */
	private int generation = 0;

	public MYListLoader(boolean cache, String url, JSONObject params, Class<T[]> itemsClass,
			MYListView listView) {
		this.cache = cache;
		this.url = url;
		this.params = params;
		this.itemsClass = itemsClass;
		this.listView = listView;
	}

	public MYListLoader(String url, JSONObject params, Class<T[]> itemsClass, MYListView listView) {
		this(false, url, params, itemsClass, listView);
	}

	public ArrayList<T> getItems() {
		return items;
	}

	/**
	 * The data object of the last reply, null before the first one.
	 */
	public JSONObject getDetail() {
		return detail;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setDoneListener(DoneListener doneListener) {
		callbacks.add(doneListener);
	}

	/**
	 * 重新加载第一页, the items are replaced once it arrives.
	 */
	public void refresh() {
		if (cache && items.isEmpty() && cachedPages.containsKey(getCacheKey())) {
			fillPage(1, cachedPages.get(getCacheKey()));
			notifyListView(false);
		}
		load(1);
	}

	/**
	 * 加载下一页
	 */
	public void loadMore() {
		load(page + 1);
	}

	private String getCacheKey() {
		return url + (params == null ? "" : params.toJSONString());
	}

	private void load(final int page) {
		final String cacheKey = getCacheKey();
		final int requestGeneration = page == 1 ? ++generation : generation;
		JSONObject pageParams = params == null ? new JSONObject() : (JSONObject) params.clone();
		pageParams.put("page", page);
		pageParams.put("size", PAGE_SIZE);
		HttpEngine.getInstance().send(new HttpObjectRequester<JSONObject>(url, pageParams,
				new HttpObjectListener<JSONObject>() {
					@Override
					public void onError(boolean filter, int code, String message, JSONObject data,
							int total) {
						if (requestGeneration != generation) {
							return;
						}
						status = code;
						boolean finished = true;
						if (code == 0 && data != null) {
							totalCount = total;
							int count = fillPage(page, data);
							if (cache && page == 1) {
								cachedPages.put(cacheKey, data);
							}
							finished = count < PAGE_SIZE || items.size() >= total;
						} else if (!filter && message != null) {
							MYToast.show(message);
						}
						notifyListView(finished);
						for (DoneListener doneListener : new ArrayList<>(callbacks)) {
							doneListener.onDone();
						}
					}
				}, JSONObject.class), getActivity());
	}

	/**
	 * Takes the page's items from the first array member of data; the first page replaces the
	 * items. Returns the number of items on the page.
	 */
	private int fillPage(int page, JSONObject data) {
		if (page == 1) {
			items.clear();
		}
		this.page = page;
		detail = data;
		for (Object value : data.values()) {
			if (value instanceof JSONArray) {
				T[] pageItems = ((JSONArray) value).toJavaObject(itemsClass);
				items.addAll(Arrays.asList(pageItems));
				return pageItems.length;
			}
		}
		return 0;
	}

	private void notifyListView(boolean finished) {
		if (listView.getAdapter() instanceof MYDefaultAdapter) {
			((MYDefaultAdapter) listView.getAdapter()).emptyViewEnabled = true;
		}
		listView.setLoadFinished(finished);
	}

	/**
	 * The activity showing the list: requests are tagged with it and dropped when it is destroyed.
	 */
	private BaseActivity getActivity() {
		Context context = listView.getContext();
		while (!(context instanceof BaseActivity) && context instanceof ContextWrapper) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return (BaseActivity) context;
	}
}
