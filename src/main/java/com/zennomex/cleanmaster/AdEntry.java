package com.zennomex.cleanmaster;

/** A slot's mediation entry: the slot id and the mediation unit id. */
public class AdEntry {
    public final int id;
    /**
     * The mediation unit id, taken from the placement's extra.
     */
    public final String unitId;

    public AdEntry(int id, String unitId) {
        this.id = id;
        this.unitId = unitId;
    }

    public int getId() {
        return id;
    }
}
