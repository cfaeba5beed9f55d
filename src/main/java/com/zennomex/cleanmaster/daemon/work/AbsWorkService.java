package com.zennomex.cleanmaster.daemon.work;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.ServiceBindingConnection;
import com.zennomex.cleanmaster.daemon.watch.WatchDogService;

/**
 * Base of the app's long-running work service (CleanMasterUtils.workServiceClass). It runs in
 * the foreground and keeps WatchDogService started and bound, which in turn keeps this one.
 */
public abstract class AbsWorkService extends Service {

    public final ServiceBindingConnection watchDogConnection = new ServiceBindingConnection();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WatchDogService.showForeground(this);
        CleanMasterUtils.bindServiceOnce(this, WatchDogService.class, watchDogConnection);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
