package com.zennomex.cleanmaster;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Follows the app's pages (registered by the app): active while one of them is in the
 * foreground, so the floating window stays away; a result page needs to open the main screen only
 * when MainActivity is not already open beneath it.
 */
public class HomeRedirectPolicy implements Application.ActivityLifecycleCallbacks {
    public static boolean active;
    public static int startedPages;
    public static int openMainPages;

    /** True when MainActivity is open, so leaving a page already returns to it. */
    public static boolean shouldRedirectHome() {
        return openMainPages > 0;
    }

    /** Share of the device memory in use, 0..1. */
    public static double getMemoryUsage(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // The share in use. For example, 3 GB free of 8 GB gives 0.625.
        return (info.totalMem - info.availMem) / (double) info.totalMem;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof MainActivity) {
            // Counted from creation to destruction, so a MainActivity waiting in the back stack
            // still counts.
            openMainPages++;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A count rather than a flag. When one page opens another, the new one starts before the
        // old one stops, so the count stays above 0 throughout.
        active = ++startedPages > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        active = --startedPages > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MainActivity) {
            openMainPages--;
        }
    }
}
