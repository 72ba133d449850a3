/*
 * Base activity that, during initView, binds to this app's own service registered for the
 * "com.brimerex.DataService" action and keeps the returned IUserUtils interface in utils. utils
 * stays null until onServiceConnected sets it and then calls the subclass's onProcessStart, and a
 * disconnect resets it to null. isProcessStarted and getToken both check that field, and onDestroy
 * releases the binding.
 */
package com.brimerex.mymall.context;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import com.brimerex.mymall.IUserUtils;
import com.brimerex.mymall.common.base.BaseActivity;

public abstract class BaseProcessActivity extends BaseActivity {

    public abstract void onProcessStart();


    public boolean isProcessStarted() {
        return utils == null ? false : true;
    }

    IUserUtils utils;

    @Override
    public abstract int getResID();

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // utils is set before onProcessStart runs, so a subclass can call getToken from inside
            // onProcessStart.
            BaseProcessActivity.this.utils = IUserUtils.Stub.asInterface(service);
            BaseProcessActivity.this.onProcessStart();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            BaseProcessActivity.this.utils = null;
        }
    };

    @Override
    public void initView(View view) {
        super.initView(view);
        Intent dataService = new Intent("com.brimerex.DataService");
        // Limiting the intent to this app's package makes only the app's own service match the
        // action.
        dataService.setPackage(getActivity().getPackageName());
        bindService(dataService, conn, Context.BIND_AUTO_CREATE);
    }

    public final String getToken() {
        try {
            // The token is whatever getUserName returns; it is null while the service is not
            // connected or when the remote call throws RemoteException.
            return utils == null ? null : utils.getUserName();
        } catch (RemoteException e) {
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made with the same conn in initView.
        unbindService(conn);
    }
}
