package com.zennomex.cleanmaster;

/**
 * Turns the content tabs of the result and network pages on or off; off unless set.
 */
public class FeatureSwitch {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * The tabs follow the one global switch and have no flag of their own.
     */
    public static boolean isTabsEnabled() {
        return isEnabled();
    }
}
