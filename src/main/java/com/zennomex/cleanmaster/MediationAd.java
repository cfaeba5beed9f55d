package com.zennomex.cleanmaster;

import android.content.Context;

/** An ad loaded through the mediation SDK for one slot entry. */
public abstract class MediationAd extends AdResult implements ShowableAd {
    public AdConfig config;
    public AdEntry slot;

    public MediationAd(AdConfig config) {
        this.config = config;
        // slot and adUnit are copied at construction. Reassigning the config's fields later does
        // not reach this ad.
        this.slot = config.slot;
        this.adUnit = config.unit;
    }

    public abstract void load(Context context);

    @Override
    public abstract void show();
}
