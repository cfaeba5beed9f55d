package com.zennomex.cleanmaster;

import android.content.pm.PackageStats;

/** Receives a package's sizes from the hidden PackageManager.getPackageSizeInfo (before API 26). */
public interface PackageStatsObserver {
    /**
     * When succeeded is false, PackageSizeObserver leaves the stats unread.
     */
    void onGetStatsCompleted(PackageStats stats, boolean succeeded);
}
