package com.zennomex.cleanmaster;

public class ProcessConstants {
    /** The app's one context holder. */
    public static final ContextHolder instance = ContextHolder.instance;

    /** Process names, as the part after the package name (the main process has none). */
    public static class Names {
        public static final String MAIN_PROCESS = "";
    }
}
