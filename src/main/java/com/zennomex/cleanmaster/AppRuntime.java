package com.zennomex.cleanmaster;

import android.content.pm.PackageManager;

/**
 * How long the app has been installed and running.
 */
public class AppRuntime {
    public static final AppRuntime instance = new AppRuntime();

    public static AppRuntime getInstance() {
        return instance;
    }

    /** Milliseconds since the app was first installed. */
    public long getRunningTime() {
        long installTime = 0;
        try {
            // firstInstallTime stays the same across updates, so the time counts from the first
            // install.
            installTime = AppUtils.appContext.getPackageManager()
                    .getPackageInfo(AppUtils.appContext.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Example: an install one hour ago gives 3,600,000.
        return System.currentTimeMillis() - installTime;
    }
}
