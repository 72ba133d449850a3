/*
 * Sends the two IUserUtils calls to a remote Binder object and unpacks the replies. Each method
 * writes the interface token and sends a numbered transaction. It then rethrows any exception the
 * remote side reported, reads the typed result, and recycles both parcels.
 */
package com.brimerex.mymall;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IUserUtils$Stub$Proxy implements IUserUtils {
    private IBinder mRemote;

    IUserUtils$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.mRemote;
    }

    @Override
    public String getUserName() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.brimerex.mymall.IUserUtils");
            // Flag 0 makes the call synchronous, so reply is filled when transact returns. Code 1
            // must match the getUserName case in the stub, and code 2 the getUserId case.
            this.mRemote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int getUserId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.brimerex.mymall.IUserUtils");
            this.mRemote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
