/*
 * Wraps an MYGridLoader built in initView from the subclass's URL, params, item array class and
 * grid view, then loads or refreshes on each resume. The first-page flag is true only when the
 * host class is in GlobalConfig.firstPageActivities. gridLoader is null until initView runs, so
 * onResume and onActivityResult depend on initView having run first.
 */
package com.brimerex.mymall.common.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.appwidget.MYGridLoader;
import com.brimerex.mymall.common.appwidget.list.MYGridView;
import com.brimerex.mymall.constant.GlobalConfig;
import com.brimerex.mymall.context.MainActivity;
import com.brimerex.mymall.utils.UserUtils;

/**
 * 包装了 Appwidget.mygridloader方法，节省大量重复性代码
 * 
 * 
 *
 * @param <T> 子元素的实体类
 */
public abstract class BaseGridLoaderActivity<T> extends BaseActivity {
	public MYGridLoader<T> gridLoader = null;

	/**
	 * 返回的数据来源url，末位为token=时会自动把token放进去
	 * 
	 * @return
	 */
	public abstract String getUrl();

	/**
	 * 返回 加载时候加载附加的参数，用于放session，或者其他东西
	 * 
	 * @return
	 */
	public abstract JSONObject getParams_2();

	/**
	 * 返回这个Loader服务的这个列表
	 * 
	 * @return
	 */
	public abstract MYGridView getGridView();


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
		// Example: a URL ending in "...?token=" becomes that URL plus UserUtils.getToken(); any
		// other URL is passed unchanged.
		if (getUrl().endsWith("token=")) {
			gridLoader = new MYGridLoader<T>(isFirstPage, getUrl()
					+ UserUtils.getToken(), getParams_2(), getItemsClass(), getGridView());
		} else {
			gridLoader = new MYGridLoader<T>(isFirstPage, getUrl(),
					getParams_2(), getItemsClass(), getGridView());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is handled. On RESULT_OK the URL is rebuilt as in initView, but
		// nothing is loaded here.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				gridLoader.url = getUrl().endsWith("token=") ? getUrl() + UserUtils.getToken() : getUrl();
			} else {
				// 在MainActivity中发送事件，否则关闭页面
				if (getActivity().getClass().equals(MainActivity.class)) {
					// Posts event type 0 with payload 0; what it triggers is left to EventBus
					// subscribers.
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
        // Fetches when forced or when the loader holds no items; otherwise it keeps the loaded
        // items and only refreshes the adapter.
        if (forceUpdateWhenBack || gridLoader.getItems().size() == 0)
		    gridLoader.load();
        else
            getGridView().getAdapter().refresh();
	}

}
