/*
 * Holds process-wide static state for ads: two ad lists, the current ad record, and initialized
 * and loading flags read and set from other classes.
 */
package com.zennomex.cleanmaster;

import java.util.ArrayList;
import java.util.List;

public class GlobalAdState {

    public static List<AdEntry> adList = new ArrayList<>();

    public static List<AdEntry> cachedAds = new ArrayList<>();

    public static boolean initialized = false;

    public static AdRecord currentAd;

    public static boolean loading = false;
}
