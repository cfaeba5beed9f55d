package com.zennomex.cleanmaster.daemon.watch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.zennomex.cleanmaster.CleanMasterUtils;
import com.zennomex.cleanmaster.R;
import com.zennomex.cleanmaster.ServiceBindingConnection;

/**
 * Keep-alive service, started by each WatchDogSyncAdapter sync. It runs in the foreground and
 * keeps the app's work service (CleanMasterUtils.workServiceClass, when one is set) started and
 * bound.
 */
public class WatchDogService extends Service {

    public static final String CHANNEL_ID = "watch_dog";
    public static final int NOTIFICATION_ID = 7001;

    public final ServiceBindingConnection workConnection = new ServiceBindingConnection();

    /**
     * A service started through startForegroundService must call startForeground soon after, or
     * Android stops the app.
     */
    public static void showForeground(Service service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.c1_keep_alive), NotificationManager.IMPORTANCE_LOW));
        }
        service.startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(service.getString(R.string.c1_keep_alive))
                .build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForeground(this);
        if (CleanMasterUtils.workServiceClass != null) {
            CleanMasterUtils.bindServiceOnce(this, CleanMasterUtils.workServiceClass, workConnection);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
