package com.zennomex.cleanmaster;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad records' preferences, with the suffixes of their keys.
 */
public class PrefsStore {
    public static String countSuffix = "count";
    public static String tagCountSuffix = "tag_count";
    public static String showTimeSuffix = "show_time";
    public static String resetTimeSuffix = "reset_time";
    public static String firstCountTimeSuffix = "first_count_time";

    /**
     * Each call looks up the private "ad_record" file through AppUtils.appContext, which must be
     * set before any read or write.
     */
    public static SharedPreferences prefs() {
        return AppUtils.appContext.getSharedPreferences("ad_record", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        // A key never written reads as 0.
        return prefs().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
