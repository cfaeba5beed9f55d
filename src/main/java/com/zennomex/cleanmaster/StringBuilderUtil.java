package com.zennomex.cleanmaster;

public class StringBuilderUtil {
    /** A builder holding first and second. */
    public static StringBuilder of(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
