package ad.bid.filter;

/** Trims the bids of a request and answers through the callback. */
public interface BidFilter {
    /**
     * The result goes to the callback rather than being returned.
     */
    void filter(FilterRequest request, ResultCallback callback);
}
