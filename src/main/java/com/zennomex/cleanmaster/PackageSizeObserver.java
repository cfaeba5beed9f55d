package com.zennomex.cleanmaster;

import android.content.pm.PackageStats;

/** Stores cache, data and code size added up into the helper's packageSize. */
public class PackageSizeObserver implements PackageStatsObserver {
    public final PackageSizeHelper helper;

    public PackageSizeObserver(PackageSizeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        // On failure the stored size stays as it was.
        if (succeeded) {
            helper.packageSize = stats.cacheSize + stats.dataSize + stats.codeSize;
        }
        // Counts down on success and on failure, so a waiter on sizeLatch is released either way.
        helper.sizeLatch.countDown();
    }
}
