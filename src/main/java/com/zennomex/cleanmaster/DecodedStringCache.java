/*
 * Memoizes decoded strings in a shared static map: resolve returns a cached value when one exists,
 * otherwise decodes with AppUtils.decode and caches only non-empty results, so empty decodes are
 * retried on every call.
 */
package com.zennomex.cleanmaster;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class DecodedStringCache {
    public static Map<String, String> cache = new HashMap<>();

    public static String resolve(String encoded) {
        String decoded = cache.get(encoded);
        if (!TextUtils.isEmpty(decoded)) {
            return decoded;
        }
        decoded = AppUtils.decode(encoded, "ikuhd8en");
        if (!TextUtils.isEmpty(decoded)) {
            cache.put(encoded, decoded);
        }
        return decoded;
    }
}
