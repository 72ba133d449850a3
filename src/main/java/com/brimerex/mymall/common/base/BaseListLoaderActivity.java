/*
 * Builds an MYListLoader in initView from the subclass's URL, params, item array class and list
 * view, and attaches a DoneListener that may close the page after a load. Each resume either loads
 * or refreshes, and refreshData rebuilds both the URL and the params before loading. The
 * first-page flag is true only for hosts listed in GlobalConfig.firstPageActivities. listLoader
 * stays null until initView runs.
 */
package com.brimerex.mymall.common.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.appwidget.MYListLoader;
import com.brimerex.mymall.common.appwidget.list.MYListView;
import com.brimerex.mymall.common.listener.DoneListener;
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
public abstract class BaseListLoaderActivity<T> extends BaseActivity {
	public MYListLoader<T> listLoader = null;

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
		// Example: "...?token=" becomes that string plus UserUtils.getToken(); other URLs are used
		// as they are.
		if (getUrl().endsWith("token=")) {
			listLoader = new MYListLoader<T>(isFirstPage, getUrl()
					+ UserUtils.getToken(), getParams_2(), getItemsClass(), getListView());
		} else {
			listLoader = new MYListLoader<T>(isFirstPage, getUrl(),
					getParams_2(), getItemsClass(), getListView());
		}
        // The listener reads listLoader.state each time a load completes, not at the moment it is
        // set up.
        listLoader.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                // 状态非0且不在MainActivity时关闭页面
                if (listLoader.state == 0 || getActivity().getClass().equals(MainActivity.class))
                    return;
                finish();
            }
        });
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
				// 在MainActivity中发送事件，否则关闭页面
				if (getActivity().getClass().equals(MainActivity.class)) {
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
        // Loads when forced or when no items are held; otherwise it keeps the current items and
        // only refreshes the adapter.
        if (forceUpdateWhenBack || listLoader.getItems().size() == 0)
		    listLoader.load();
        else
            getListView().getAdapter().refresh();
	}

    /**
     * 刷新内容
     */
    public void refreshData() {
        if (getUrl().endsWith("token=")) {
            listLoader.url = getUrl() + UserUtils.getToken();
        } else {
            listLoader.url = getUrl();
        }
        // Params are re-read as well, unlike onActivityResult, which only resets the URL.
        listLoader.params = getParams_2();

        // Always loads, regardless of forceUpdateWhenBack or any existing items.
        listLoader.load();
    }
}
