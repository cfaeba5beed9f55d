package ad.bid.filter;

import ad.bid.model.BidItem;
import ad.bid.model.Bidder;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.List;
import java.util.Map;

/**
 * Input to a bid filter. DefaultBidFilter reads only ad and bidsByType; ad must be non-null
 * whenever any list is filtered.
 */
public class FilterRequest {
    public TTBaseAd ad;
    public Bidder bidder;
    public List<BidItem> bids;
    public Map<Integer, List<BidItem>> bidsByType;
    public int maxBids;
    public AdSlot adSlot;
}
