package com.zennomex.cleanmaster;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Memoizes resolve results in a static, unsynchronized map.
 */
public class DecodedStringCache {
    public static Map<String, String> cache = new HashMap<>();

    public static String resolve(String str) {
        String re = cache.get(str);
        // Empty or null results are never cached, so they are decoded again on every call.
        if (!TextUtils.isEmpty(re)) {
            return re;
        }
        re = AppUtils.decode(str, "ikuhd8en");
        if (!TextUtils.isEmpty(re)) {
            cache.put(str, re);
        }
        return re;
    }

    public static String get(String str) { return resolve(str); }
}
