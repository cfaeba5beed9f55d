package com.zennomex.cleanmaster;

/**
 * Hidden strings stay as they are: nothing is decoded.
 */
public class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
