package com.zennomex.cleanmaster;

/** One provider's ad unit for a slot: its code id, and the keys its shows are counted under. */
public class AdUnit {
    public static final String PROVIDER_PANGLE = "pangle";
    public static final String PROVIDER_MEDIATION = "mediation";

    public final String name;
    public final int slotId;
    /** The provider's code id: the placement's slot name. */
    public final String codeId;
    /** Key of the slot's show time and count (AdSlotConfig.key). */
    public final String statKey;
    public final String provider;
    public final int adType;
    /**
     * The try position, set by AdHandle.createAds after null entries are removed; 0 is tried
     * first.
     */
    public int order;

    public AdUnit(AdPlacement placement, String provider, int adType) {
        this.name = placement.name();
        this.slotId = placement.id;
        this.codeId = placement.slotName;
        // The same string as getSlotKey: slot 12 gives "12" for both.
        this.statKey = String.valueOf(placement.id);
        this.provider = provider;
        this.adType = adType;
    }

    public String getSlotKey() {
        return String.valueOf(slotId);
    }

    public String getProvider() {
        return provider;
    }

    public int getAdType() {
        return adType;
    }

    public int getOrder() {
        return order;
    }
}
