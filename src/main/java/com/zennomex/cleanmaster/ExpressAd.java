package com.zennomex.cleanmaster;

/**
 * A loaded ad that a result page shows on its own once the animation ends (an express or draw
 * ad); how it shows is its provider's.
 */
public abstract class ExpressAd extends AdResult {
    /** Shows the loaded ad. */
    public abstract void show();
}
