package com.zennomex.cleanmaster;

/**
 * An ad handle of kind FEED for the given placement.
 */
public class FeedAdHandle extends AdHandle {
    public FeedAdHandle(AdPlacement adPlacement) {
        super(FEED, adPlacement);
    }
}
