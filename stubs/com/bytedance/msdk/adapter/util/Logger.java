// Stand-in for the mediation SDK's logger (com.bytedance.msdk.adapter.util.Logger): logs through android.util.Log once debug mode is on.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static boolean debug;

    public static void openDebugMode() {
        debug = true;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String tag, String msg) {
        if (debug) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (debug) Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (debug) Log.e(tag, msg);
    }
}
