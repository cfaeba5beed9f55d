package com.zennomex.cleanmaster;

/**
 * An ad handle of kind EXTERNAL for the given placement.
 */
public class ExternalAdHandle extends AdHandle {
    public ExternalAdHandle(AdPlacement adPlacement) {
        super(EXTERNAL, adPlacement);
    }
}
