/*
 * Base for fragments. onCreateView inflates getResID without attaching it and binds views into the
 * fragment through initView. Event registration works as in BaseActivity. Requests tagged with
 * this fragment are cancelled both when its view is destroyed and when the fragment is destroyed.
 * Events are unregistered only in onDestroy, so they can still arrive while the view is gone.
 */
package com.dradera.api.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradera.api.http.HttpEngine;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * base fragment: layout from getResID, views injected in initView
 */
public abstract class BaseFragment extends Fragment implements BaseActivityResult {

    /**
     * 根据id获取layout资源，生成对应的Fragment
     *
     * @return id的资源
     */
    public abstract int getResID();

    public BaseActivity getBaseActivity() {
        // The host must be a BaseActivity, or the cast fails; before attach getActivity returns
        // null.
        return (BaseActivity) getActivity();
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
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(getResID(), container, false);
        initView(root);
        return root;
    }

    /**
     * 注册或注销事件
     */
    public void setEnableEvent(boolean enable) {
        if (enable && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        else if (!enable && EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 事件回调
     */
    public void onEvent(BaseEvent event) {
    }

    public void postEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDestroyView() {
        /**
         * 取消所有的HTTP请求
         */
        HttpEngine.getInstance().cancel(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling again here drops requests sent after the view was destroyed.
        setEnableEvent(false);
        /**
         * 取消所有的HTTP请求
         */
        HttpEngine.getInstance().cancel(this);
    }
}
