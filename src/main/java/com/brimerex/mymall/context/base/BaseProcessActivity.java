/*
 * Binds to the app's data service and exposes user data through the IUserUtils interface the
 * service returns. initView starts the bind, onServiceConnected stores the interface in
 * processInfo and calls onProcessStart, and onDestroy unbinds. processInfo is null until that
 * callback, so getUID, getToken and getProcessInfo depend on it having run.
 */
package com.brimerex.mymall.context.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import com.brimerex.mymall.IUserUtils;
import com.brimerex.mymall.IUserUtils$Stub;
import com.dradera.api.base.BaseActivity;

public abstract class BaseProcessActivity extends BaseActivity {
    IUserUtils processInfo;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            processInfo = IUserUtils$Stub.asInterface(service);
            onProcessStart();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared when the service connection is lost, so isProcessStarted then returns false.
            processInfo = null;
        }
    };

    /**
     * 获取唯一id
     *
     * @return uid
     */
    public int getUID() {
        // A RemoteException is swallowed and leaves the default 0.
        int uid = 0;
        try {
            uid = processInfo.getUserId();
        } catch (RemoteException e) {
        }
        return uid;
    }

    /**
     * 获取token
     *
     * @return token
     */
    public String getToken() {
        // Returns the service's getUserName value; a RemoteException leaves null.
        String token = null;
        try {
            token = processInfo.getUserName();
        } catch (RemoteException e) {
        }
        return token;
    }

    /**
     * 进程是否启动
     *
     * @return
     */
    public boolean isProcessStarted() {
        return processInfo != null;
    }

    /**
     * called once the data service is connected
     */
    public abstract void onProcessStart();

    /**
     * return ProcessInfo
     *
     * @return ProcessInfo
     */
    public final IUserUtils getProcessInfo() {
        return this.processInfo;
    }

    @Override
    public abstract int getResID();

    @Override
    public void initView(View view) {
        super.initView(view);
        Intent intent = new Intent("com.brimerex.DataService");
        // Limiting the intent to this app's own package makes the bind resolve only to its own
        // service.
        intent.setPackage(getActivity().getPackageName());
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
    }
}
