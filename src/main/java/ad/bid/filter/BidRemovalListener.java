package ad.bid.filter;

import ad.bid.model.BidItem;

/** Told of each bid a filter removes. */
public interface BidRemovalListener {
    /**
     * Gets every removed bid on its own, not the whole removed set.
     */
    void onBidRemoved(BidItem bid);
}
