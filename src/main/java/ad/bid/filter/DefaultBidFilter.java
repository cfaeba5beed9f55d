package ad.bid.filter;

import ad.bid.model.BidItem;

import com.bytedance.msdk.base.TTBaseAd;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Drops bids whose cpm does not beat the current ad, editing the lists in request.bidsByType in
 * place.
 */
public class DefaultBidFilter implements BidFilter{

    @Override
    public void filter(FilterRequest request, ResultCallback callback) {
        Map<Integer, List<BidItem>> bidsByType = request.bidsByType;
        TTBaseAd oldAd = request.ad;
        for (Map.Entry<Integer, List<BidItem>> listEntry : bidsByType.entrySet()) {
            List<BidItem> bids = listEntry.getValue();
            // A list is skipped when empty, null, or when its first item has type 100; that first
            // item decides for the whole list.
            if (bids != null && bids.size() > 0 && bids.get(0).getType() != 100) {
                Iterator<BidItem> iterator = bids.iterator();
                while (iterator.hasNext()) {
                    BidItem bid = iterator.next();
                    if(bid.getType() == 1){ //类型为1的model不参与过滤
                        continue;
                    }
                    // When the current ad's platform id is 1, ties are removed too.
                    if (oldAd.getAdNetworkPlatformId() == 1) {
                        if (bid.getCpm() <= oldAd.getCpm()) {
                            // Removal goes through the iterator so the list can shrink mid-loop;
                            // callback must also implement BidRemovalListener or the cast throws.
                            iterator.remove();
                            ((BidRemovalListener) callback).onBidRemoved(bid);
                        }
                    } else {
                        //csj优先策略
                        if (bid.getCpm() <= oldAd.getCpm()) {
                            // On an exact cpm tie a "pangle" bid is kept; any other tie is
                            // dropped.
                            if (!(bid.getCpm() == oldAd.getCpm() && (bid.adnName.equals("pangle")))) {
                                iterator.remove();
                                ((BidRemovalListener) callback).onBidRemoved(bid);
                            }
                        }
                    }
                }
            }
        }
        FilterResult result = new FilterResult();
        // The same map object that came in, already trimmed, not a copy.
        result.bidsByType = bidsByType;
        callback.onResult(result);
    }
}
