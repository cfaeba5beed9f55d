package com.zennomex.cleanmaster;

public class AppGlobals {
    /** The app's one context holder. */
    public static final ContextHolder app = ContextHolder.instance;
}
