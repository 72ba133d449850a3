/*
 * Base for fragments that show a list loaded from a server. initView builds a MYListLoader from
 * the subclass's cache flag, URL, params, item array class and list view. onResume then either
 * redraws the items already held or refetches them. onResume and onDestroy both use listLoader, so
 * initView must run first.
 */
package com.brimerex.mymall.context.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.context.MainActivity;
import com.dradera.api.appwidget.list.MYListLoader;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.base.BaseEvent;
import com.dradera.api.base.BaseFragment;

public abstract class BaseListLoaderFragment<T> extends BaseFragment {

    public MYListLoader<T> listLoader = null;
    protected boolean dataLoaded = false;

    public abstract MYListView getListView();

    public abstract String getUrl();

    public abstract JSONObject getParams();

    public abstract Class<T[]> getItemsClass();

    public abstract boolean isCache();

    @Override
    public void initView(View view) {
        super.initView(view);
        listLoader = new MYListLoader<>(isCache(), getUrl(), getParams(), getItemsClass(), getListView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws only when dataLoaded is false and items exist. Otherwise it resets the URL from
        // getUrl() before refresh(), so a changed URL or token is picked up.
        if (!dataLoaded && listLoader.getItems().size() != 0) {
            getListView().getAdapter().notifyDataChanged();
        } else {
            listLoader.url = getUrl();
            listLoader.refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Only a non-OK result for request code 1 acts. MainActivity gets BaseEvent(0, 0)
            // posted, and any other host activity is finished.
            if (resultCode != Activity.RESULT_OK) {
                if (getActivity().getClass().equals(MainActivity.class)) {
                    postEvent(new BaseEvent(0, 0));
                } else {
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listLoader.callbacks.clear();
    }
}
