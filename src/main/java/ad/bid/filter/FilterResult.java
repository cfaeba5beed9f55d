package ad.bid.filter;

import ad.bid.model.BidItem;

import java.util.List;
import java.util.Map;

/**
 * Output of a bid filter; DefaultBidFilter fills only bidsByType, leaving the other fields at
 * their defaults.
 */
public class FilterResult {
    public List<BidItem> bids;
    public Map<Integer, List<BidItem>> bidsByType;
    public String placementId;
    public boolean done = false;
}
