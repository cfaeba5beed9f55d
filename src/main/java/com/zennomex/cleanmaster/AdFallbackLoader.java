package com.zennomex.cleanmaster;

import android.content.Context;

/** Goes on to the slot's next ad, with the given context, after one could not be loaded. */
public class AdFallbackLoader {
    public static void load(Context context, String slotKey) {
        // slotKey must be a numeric slot id, or parseInt throws.
        AdPlacement placement = AdPlacement.fromId(Integer.parseInt(slotKey));
        // Nothing happens for an unknown slot or one never requested.
        if (placement != null && placement.ad != null) {
            placement.ad.context = context;
            placement.ad.loadNext(-1);
        }
    }
}
