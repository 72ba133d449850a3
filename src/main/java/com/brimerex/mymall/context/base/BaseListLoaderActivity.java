package com.brimerex.mymall.context.base;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brimerex.mymall.context.MainActivity;
import com.dradera.api.appwidget.list.MYListLoader;
import com.dradera.api.appwidget.list.MYListView;
import com.dradera.api.base.BaseActivity;
import com.dradera.api.base.BaseEvent;
import com.dradera.api.listener.DoneListener;

/**
 * Owns one MYListLoader per screen, built in initView from the subclass's URL, params, item class
 * and list view.
 */
public abstract class BaseListLoaderActivity<T> extends BaseActivity {

    public MYListLoader<T> listLoader = null;
    protected boolean dataLoaded = false;

    public abstract MYListView getListView();

    public abstract String getUrl();

    public abstract JSONObject getParams_2();

    public abstract Class<T[]> getItemsClass();

    public abstract boolean isCache();

    @Override
    public void initView(View view) {
        super.initView(view);

        listLoader = new MYListLoader<>(isCache(), getUrl(), getParams_2(), getItemsClass(), getListView());
        listLoader.setDoneListener(new DoneListener() {
            @Override
            public void onDone() {
                // Any nonzero loader status closes the screen, except when this is MainActivity.
                if (listLoader.status != 0 && !getActivity().getClass().equals(MainActivity.class)) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the loaded items only when dataLoaded is false and items exist. Setting
        // dataLoaded true, or having an empty list, forces refresh() on every resume.
        if (!dataLoaded && listLoader.getItems().size() != 0) {
            getListView().getAdapter().notifyDataChanged();
        } else {
            listLoader.refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume, so a URL set here is used by the next refresh().
        // Other results close the screen, or post BaseEvent(0, 0) from MainActivity.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                listLoader.url = getUrl();
            } else {
                if (getActivity().getClass().equals(MainActivity.class)) {
                    postEvent(new BaseEvent(0, 0));
                } else {
                    getActivity().finish();
                }
            }
        }
    }

    public void refreshData() {
        listLoader.url = getUrl();
        listLoader.params = getParams_2();
        listLoader.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops callbacks so the loader does not call into a destroyed screen.
        listLoader.callbacks.clear();
    }
}
