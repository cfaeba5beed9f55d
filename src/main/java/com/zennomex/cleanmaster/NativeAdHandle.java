package com.zennomex.cleanmaster;

/**
 * Fixes the handle's type to NATIVE for the given placement.
 */
public class NativeAdHandle extends AdHandle {
    public NativeAdHandle(AdPlacement adPlacement) {
        super(NATIVE, adPlacement);
    }
}
