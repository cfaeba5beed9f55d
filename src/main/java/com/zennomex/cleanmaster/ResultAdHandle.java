package com.zennomex.cleanmaster;

/**
 * An AdHandle of kind RESULT for the given placement.
 */
public class ResultAdHandle extends AdHandle {
    public ResultAdHandle(AdPlacement adPlacement) {
        super(RESULT, adPlacement);
    }
}
