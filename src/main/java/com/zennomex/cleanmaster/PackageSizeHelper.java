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

    public long getPackageSize(Context context, String str) {
        long j = 0;
        if (Build.VERSION.SDK_INT >= 26) {
            StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService("storagestats");
            Iterator it = ((StorageManager) context.getSystemService("storage")).getStorageVolumes().iterator();
            if (it.hasNext()) {
                StorageStats storageStats = null;
                String uuid = ((StorageVolume) it.next()).getUuid();
                UUID fromString = uuid == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuid);
                int i = -1;
                try {
                    i = context.getPackageManager().getApplicationInfo(str, 128).uid;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    storageStats = storageStatsManager.queryStatsForUid(fromString, i);
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                j = storageStats.getCacheBytes() + 0 + storageStats.getDataBytes() + storageStats.getAppBytes();
            }
        } else {
            // Older releases report the size through the hidden getPackageSizeInfo callback
            this.packageSize = 0;
            sizeLatch = new CountDownLatch(1);
            try {
                PackageManager.class.getMethod("getPackageSizeInfo", new Class[]{String.class, PackageStatsObserver.class}).invoke(context.getPackageManager(), new Object[]{str, new PackageSizeObserver(this)});
                // The observer is called back on another thread.
                sizeLatch.await(5, TimeUnit.SECONDS);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            j = this.packageSize;
        }
        return j;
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
