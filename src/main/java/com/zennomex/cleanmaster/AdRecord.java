package com.zennomex.cleanmaster;

/** The ad on screen now (GlobalAdState.currentAd): its slot and the ad. */
public class AdRecord {
    public final int slotId;
    /**
     * Cleared through GlobalAdState when the ad reports its close.
     */
    public final AdResult ad;

    public AdRecord(int slotId, AdResult ad) {
        this.slotId = slotId;
        this.ad = ad;
    }
}
