package com.zennomex.cleanmaster;

import java.util.HashMap;

/**
 * Small helpers that build event texts and parameters.
 */
public class EventParams {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static String getLabel(String label) {
        return label;
    }

    public static String label(String label) {
        return getLabel(label);
    }

    /** For example ("共节约", "120MB", "空间") gives "共节约120MB空间". */
    public static String formatValue(String label, String value, String unit) {
        return label + value + unit;
    }

    public static String join(String label, String value, String unit) {
        return formatValue(label, value, unit);
    }

    /**
     * For example, ("TX", 42) gives "TX42".
     */
    public static String getTransactionCode(String prefix, int code) {
        return prefix + code;
    }

    /**
     * Each call returns a new mutable map holding one entry, so callers may add more.
     */
    public static HashMap<String, Object> singleParam(String key, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }
}
