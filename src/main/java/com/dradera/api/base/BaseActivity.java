/*
 * Base for screens. onCreate sets the layout from getResID and passes the root view to initView,
 * which by default binds views with ButterKnife. The activity keeps one reusable progress dialog,
 * can register itself on the default EventBus, and holds the request code of the latest result
 * until the next pause. onDestroy hides the dialog, unregisters events and calls HttpEngine.cancel
 * with this activity, the tag requests get from setActivity.
 */
package com.dradera.api.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.dradera.api.http.HttpEngine;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * base activity: layout from getResID, views injected in initView
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * request code of the last result received, 0 again once the activity pauses
     */
    public int lastRequestCode = 0;

    private ProgressDialog waitingDialog = null;

    /**
     * 根据id获取layout资源
     *
     * @return id的资源
     */
    public abstract int getResID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResID());
        // The first child of the content frame is the root inflated from getResID; the default
        // initView ignores it and binds against the activity itself.
        initView(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * 初始化View，默认直接注入
     *
     * @param root 根view
     */
    public void initView(View root) {
        ButterKnife.bind(this);
    }

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * 显示等待框，取消时关闭界面
     */
    public void showWaitingDialog() {
        showWaitingDialog(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
    }

    /**
     * 显示等待框，取消时不关闭界面
     */
    public void showWaitingDialogNoFinish() {
        showWaitingDialog(null);
    }

    /**
     * The dialog is created once and reused. The cancel listener is replaced on every show, so a
     * null listener from showWaitingDialogNoFinish also drops an earlier finish listener.
     */
    private void showWaitingDialog(DialogInterface.OnCancelListener cancelListener) {
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(this);
            waitingDialog.setCanceledOnTouchOutside(false);
        }
        waitingDialog.setOnCancelListener(cancelListener);
        waitingDialog.show();
    }

    public void hideWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isShowing())
            waitingDialog.dismiss();
    }

    /**
     * 注册或注销事件
     */
    public void setEnableEvent(boolean enable) {
        // Checking isRegistered first makes repeated calls with the same flag do nothing instead
        // of registering twice.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        lastRequestCode = requestCode;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Because it is reset here, lastRequestCode is nonzero only from a result until the next
        // pause.
        lastRequestCode = 0;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the window.
        hideWaitingDialog();
        setEnableEvent(false);
        /**
         * 取消所有的HTTP请求
         */
        HttpEngine.getInstance().cancel(this);
        super.onDestroy();
    }
}
