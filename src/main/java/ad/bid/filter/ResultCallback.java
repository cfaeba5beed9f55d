package ad.bid.filter;

/** Receives a bid filter's result. */
public interface ResultCallback {
    /**
     * Gets the filter's outcome, since filter itself returns nothing.
     */
    void onResult(FilterResult result);
}
