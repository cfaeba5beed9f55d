package com.zennomex.cleanmaster;

/**
 * Fixes the handle's type to INTERSTITIAL for the given placement.
 */
public class InterstitialAdHandle extends AdHandle {
    public InterstitialAdHandle(AdPlacement adPlacement) {
        super(INTERSTITIAL, adPlacement);
    }
}
