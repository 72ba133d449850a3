/*
 * Serves IUserUtils transactions and gives callers either the local object or a proxy. The
 * constructor registers this object under the descriptor. asInterface can then find it in the same
 * process through queryLocalInterface and skip marshalling; otherwise it wraps the Binder in a
 * proxy. onTransact checks the caller's token and calls the abstract method that matches the code.
 */
package com.brimerex.mymall;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IUserUtils$Stub extends Binder implements IUserUtils {
    private static final String DESCRIPTOR = "com.brimerex.mymall.IUserUtils";

    public IUserUtils$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static IUserUtils asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin == null || !(iin instanceof IUserUtils)) {
            return new IUserUtils$Stub$Proxy(obj);
        }
        return (IUserUtils) iin;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String _result;
        switch (code) {
            case 1:
                data.enforceInterface(DESCRIPTOR);
                _result = getUserName();
                // The no-exception marker must come before the result, because the proxy calls
                // readException before it reads the value.
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            case 2:
                data.enforceInterface(DESCRIPTOR);
                int _result2 = getUserId();
                reply.writeNoException();
                reply.writeInt(_result2);
                return true;
            // Answers the platform's descriptor query. Codes other than 1 and 2 go to Binder's
            // default handling.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
