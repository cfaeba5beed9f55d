package com.zennomex.cleanmaster;

public class AppEnv {
    /** The app's one context holder. */
    public static final ContextHolder instance = ContextHolder.instance;
}
