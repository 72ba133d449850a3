/*
 * Exposes the current user's values to any client that binds to this service, through an
 * IUserUtils$Stub whose methods read UserUtils at call time.
 */
package com.brimerex.mymall.context;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brimerex.mymall.IUserUtils$Stub;
import com.brimerex.mymall.utils.UserUtils;

public class DataService extends Service {

    private final IUserUtils$Stub binder=new IUserUtils$Stub() {
        @Override
        public String getUserName() {
            return UserUtils.getToken();
        }

        @Override
        public int getUserId() {
            return UserUtils.getUserId();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The same stub instance is returned for every bind, so all clients share one binder
        // object.
        return binder;
    }

}
