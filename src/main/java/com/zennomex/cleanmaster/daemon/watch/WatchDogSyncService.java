package com.zennomex.cleanmaster.daemon.watch;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zennomex.cleanmaster.WatchDogSyncAdapter;

/** Hands WatchDogSyncAdapter to the system's sync manager (see res/xml/watchdog_syncadapter.xml). */
public class WatchDogSyncService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new WatchDogSyncAdapter(getApplicationContext(), true).getSyncAdapterBinder();
    }
}
