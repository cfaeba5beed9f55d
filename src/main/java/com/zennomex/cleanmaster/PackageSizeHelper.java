package com.zennomex.cleanmaster;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.IOException;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PackageSizeHelper {

    public static volatile PackageSizeHelper instance;

    public long packageSize;
    /** Counted down by the observer once the size has arrived. */
    public CountDownLatch sizeLatch;

    public long getPackageSize(Context context, String packageName) {
        long size = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            Iterator<StorageVolume> it = ((StorageManager) context.getSystemService(Context.STORAGE_SERVICE)).getStorageVolumes().iterator();
            if (it.hasNext()) {
                StorageStats storageStats = null;
                String uuid = it.next().getUuid();
                UUID storageUuid = uuid == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuid);
                int uid = -1;
                try {
                    uid = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).uid;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    storageStats = storageStatsManager.queryStatsForUid(storageUuid, uid);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                size = storageStats.getCacheBytes() + 0 + storageStats.getDataBytes() + storageStats.getAppBytes();
            }
        } else {
            // Older releases report the size through the hidden getPackageSizeInfo callback
            this.packageSize = 0;
            sizeLatch = new CountDownLatch(1);
            try {
                PackageManager.class.getMethod("getPackageSizeInfo", new Class[]{String.class, PackageStatsObserver.class}).invoke(context.getPackageManager(), new Object[]{packageName, new PackageSizeObserver(this)});
                // The observer is called back on another thread.
                sizeLatch.await(5, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            size = this.packageSize;
        }
        return size;
    }

    public static PackageSizeHelper getInstance() {
        if (instance == null) {
            synchronized (PackageSizeHelper.class) {
                if (instance == null) {
                    instance = new PackageSizeHelper();
                }
            }
        }
        return instance;
    }
}
