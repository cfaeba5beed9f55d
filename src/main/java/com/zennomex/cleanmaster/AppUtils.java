package com.zennomex.cleanmaster;

import android.annotation.SuppressLint;
import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * App-wide helpers for the ad code: the app context, screen size and hashing.
 */
public class AppUtils {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static int getScreenWidth() {
        // Taken from the current display metrics, so the width follows the orientation.
        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return appContext.getResources().getDisplayMetrics().heightPixels;
    }

    public static float pxToDp(int px) {
        // Example: 300 px at density 2.0 gives 150 dp.
        return px / appContext.getResources().getDisplayMetrics().density;
    }

    /** MD5 of the bytes as hex, upper or lower case; empty if MD5 is not available. */
    public static String hashBytes(byte[] bytes, boolean upperCase) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // Two hex digits per byte, so an MD5 result is always 32 characters.
                hex.append(String.format(upperCase ? "%02X" : "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** Hidden strings stay hidden: the input is returned as it is. */
    public static String decode(String s, String key) {
        return s;
    }
}
