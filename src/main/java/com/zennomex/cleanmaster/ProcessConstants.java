package com.zennomex.cleanmaster;

/**
 * Groups the constants that name the app's processes; see Names.
 */
public class ProcessConstants {
    /** Process names, as the part after the package name (the main process has none). */
    public static class Names {
        public static final String MAIN_PROCESS = "";
    }
}
