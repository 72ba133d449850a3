/*
 * Fragment form of the list loader base: the MYListLoader is created when
 * BaseFragment.onCreateView calls initView, from the subclass's URL, params, item array class and
 * list view. No DoneListener is attached here, unlike in the activity form. Each resume either
 * reloads or refreshes. A result for request code 1 resets the URL on RESULT_OK; otherwise it
 * posts an event from MainActivity, or else finishes the host.
 */
package com.brimerex.mymall.common.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.appwidget.MYListLoader;
import com.brimerex.mymall.common.appwidget.list.MYListView;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.utils.UserUtils;

/**
 * 包装了 Appwidget.mylistloader方法，节省大量重复性代码
 * 
 * 
 *
 * @param <T> 子元素的实体类
 */
public abstract class BaseListLoaderFragment<T> extends BaseFragment {
	public MYListLoader<T> listLoader = null;
	
	
	/**
	 * 返回这个Loader获取到的数据，这里是从部分url，部分例session构成，
	 * 实现中，成员变量可以用session等变量，也可以在url变量中除了末位加了一个token=号，这样这个方法会自动把token放进去
	 * 
	 * @return
	 */
	public abstract String getUrl();
	
	/**
	 * 返回  加载时候加载附加的参数，用于放session，或者其他东西
	 * @return
	 */
	public abstract JSONObject getParams();
	
	/**
	 * 返回这个Loader服务的这个列表
	 * @return
	 */
	public abstract MYListView getListView();
	
	/**
	 * 返回虽能放到Actvitiy里面的类，一般是 T[].class
	 * @return
	 */
	public abstract Class<T[]> getItemsClass();
	
	/**
	 * 是否更新数据，即便是已经存在了数据，如：退出登录到首页后，数据还是原来的问题
	 */
	protected boolean forceUpdateWhenBack = false;
	
	@Override
	public void initView(View root) {
		super.initView(root);
		boolean isFirstPage = false;
		if (GlobalConfig.firstPageActivities.contains(getActivity().getClass()))
			isFirstPage = true;
		// Example: a URL ending in "...?token=" gets UserUtils.getToken() appended; other URLs are
		// used unchanged.
		if (getUrl().endsWith("token=")) {
			listLoader = new MYListLoader<T>(isFirstPage, getUrl()+UserUtils.getToken(), getParams(), getItemsClass(), getListView());
		} else {
			listLoader = new MYListLoader<T>(isFirstPage, getUrl(), getParams(), getItemsClass(), getListView());
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is handled. On RESULT_OK the URL is rebuilt as in initView, and no
		// load starts here.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				listLoader.url = getUrl().endsWith("token=") ? getUrl() + UserUtils.getToken() : getUrl();
			} else {
				//在MainActivity中发送事件，否则关闭页面
				if (getActivity().getClass().equals(MainActivity.class)) {
					// Event type 0 with payload 0 is posted only when the host is MainActivity.
					postEvent(new BaseEvent(0, 0));
				} else {
					getActivity().finish();
				}
			}
 		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
        // Refreshes only when not forced and items exist; an empty list or forceUpdateWhenBack
        // triggers a full load instead.
        if (!forceUpdateWhenBack && listLoader.getItems().size() != 0)
            getListView().getAdapter().refresh();
        else
            listLoader.load();
	}
}
