/*
 * Inflates the layout named by getResID, binds it with ButterKnife through initView, and adds the
 * fragment to the host BaseActivity's activityResults list so that activity results can be passed
 * on to it. Every lifecycle override casts getActivity() to BaseActivity, so the host must be one.
 * The registration made in onCreateView is undone in onDestroyView. HttpEngine cancel is called
 * with this fragment in both onDestroyView and onDestroy. Page start and end are reported to
 * MobclickAgent only for classes present in CommonConfig.fragmentTitles.
 */
package com.brimerex.mymall.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brimerex.mymall.common.CommonConfig;
import com.brimerex.mymall.common.engine.http.HttpEngine;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment implements BaseActivityResult {

    /**
	 * 当前显示的fragment类名
	 */
	protected static String currentPageName = null;

	/**
	 * 根据id获取layout资源，生成对应的Fragment
	 *
	 * @return id的资源
	 */
	abstract public int getResID();
	public BaseActivity getBaseActivity() {
		return (BaseActivity)getActivity();
	}


	/**
	 * 初始化View，默认直接注入
	 *
	 * @param root 根view
	 */
	public void initView(View root) {
		ButterKnife.bind(this, root);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(getResID(), container, false);
        // initView runs before registration, so subclass overrides already see bound views but the
        // fragment is not yet in activityResults.
        initView(root);
		((BaseActivity)getActivity()).activityResults.add(this);
		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		/**
		 * 取消所有的HTTP请求
		 */
		HttpEngine.getInstance().cancel(this);
	}

	@Override
	public void onDestroyView() {
		/**
		 * 取消所有的HTTP请求,并且去掉activityResult中的该界面
		 */
		HttpEngine.getInstance().cancel(this);
		((BaseActivity)getActivity()).activityResults.remove(this);
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
		getBaseActivity().lastRequestCode = 0;
		if (CommonConfig.fragmentTitles.containsKey(this.getClass())) {
			MobclickAgent.onPageEnd(CommonConfig.fragmentTitles.get(this.getClass()));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Stores the fully qualified class name, not the simple name, in a static field shared by
		// every BaseFragment instance.
		currentPageName = this.getClass().getName();
		if (CommonConfig.fragmentTitles.containsKey(this.getClass())) {
			MobclickAgent.onPageStart(CommonConfig.fragmentTitles.get(this.getClass()));
		}
	}

	public void postEvent(BaseEvent event) {
		EventBus.getDefault().post(event);
	}

}
