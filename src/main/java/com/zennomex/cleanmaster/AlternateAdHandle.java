package com.zennomex.cleanmaster;

/**
 * Requests the slot as ALTERNATE, which the provider serves as a draw ad.
 */
public class AlternateAdHandle extends AdHandle {
    public AlternateAdHandle(AdPlacement adPlacement) {
        super(ALTERNATE, adPlacement);
    }
}
