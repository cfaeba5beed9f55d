package com.zennomex.cleanmaster;

import com.bytedance.msdk.api.TTVideoOption;

/** How a slot loads through mediation: its entry (unit id: the placement's extra) and video option. */
public class AdConfig {
    public final AdEntry slot;
    public final AdUnit unit;
    public final String source;

    public AdConfig(AdPlacement placement) {
        // The mediation unit id comes from placement.extra, not slotName as for Pangle units.
        this.slot = new AdEntry(placement.id, placement.extra);
        // Always built as an interstitial mediation unit, whatever kind the slot is.
        this.unit = new AdUnit(placement, AdUnit.PROVIDER_MEDIATION, AdHandle.INTERSTITIAL);
        this.source = unit.getProvider();
    }

    /** Video starts muted. */
    public TTVideoOption getVideoOption() {
        return new TTVideoOption.Builder().setMuted(true).build();
    }
}
