/*
 * Declares the two user queries that are served over Binder by its stub and proxy.
 */
package com.brimerex.mymall;

import android.os.IInterface;
import android.os.RemoteException;

public interface IUserUtils extends IInterface {
    String getUserName() throws RemoteException;

    int getUserId() throws RemoteException;
}
