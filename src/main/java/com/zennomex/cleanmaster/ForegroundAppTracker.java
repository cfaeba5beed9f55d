package com.zennomex.cleanmaster;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the floating window's checks: a first show check at start, then every second the
 * foreground check (which also asks for a tip once the interval has passed). foregroundPackage is
 * the last app seen resumed.
 */
public class ForegroundAppTracker implements Runnable {

    public static String foregroundPackage;
    public static ForegroundAppTracker instance;
    public Handler handler = new Handler(Looper.getMainLooper());

    /** Started once, by the app at launch. */
    public static void start() {
        // Guards against a second start, which would post a second loop and double the checks each
        // second.
        if (instance == null) {
            instance = new ForegroundAppTracker();
            FloatingWindowManager.getInstance().scheduleCheck();
            instance.handler.postDelayed(instance, 1000);
        }
    }

    @Override
    public void run() {
        FloatingWindowManager.getInstance().checkForegroundApp();
        // Reposts itself, so the check repeats every second. Nothing here ever stops it.
        handler.postDelayed(this, 1000);
    }
}
