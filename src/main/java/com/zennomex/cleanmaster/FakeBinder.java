/*
 * In-process Binder that is its own IInterface under the descriptor "fake". FIRST_CALL_TRANSACTION
 * checks the interface token, then replies with a no-exception header and the simple class name.
 * INTERFACE_TRANSACTION writes "fake". Other codes go to Binder.onTransact, and a RemoteException
 * there returns false.
 */
package com.zennomex.cleanmaster;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class FakeBinder extends Binder implements IInterface {
    public FakeBinder() {
        this.attachInterface(this, "fake");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        boolean result = true;
        if (code == IBinder.FIRST_CALL_TRANSACTION) {
            data.enforceInterface("fake");
            String descriptor = FakeBinder.class.getSimpleName();
            reply.writeNoException();
            reply.writeString(descriptor);
        } else if (code != IBinder.INTERFACE_TRANSACTION) {
            try {
                result = super.onTransact(code, data, reply, flags);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            reply.writeString("fake");
        }

        return result;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
