package com.zennomex.cleanmaster;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** A binding that records whether it is connected, so CleanMasterUtils.bindServiceOnce binds once. */
public class ServiceBindingConnection implements ServiceConnection {

    public boolean mConnected;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        mConnected = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Called when the service's process dies; the binding stays and may connect again.
        mConnected = false;
    }
}
