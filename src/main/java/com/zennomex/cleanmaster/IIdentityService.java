/*
 * Binder interface with two remote calls: read an id string and set an enabled boolean.
 */
package com.zennomex.cleanmaster;

import android.os.IInterface;
import android.os.RemoteException;

public interface IIdentityService extends IInterface {


    String getId() throws RemoteException;

    boolean setEnabled( boolean enabled) throws RemoteException;
}
