// Stand-in for the mediation SDK's bidder (ad.bid.model.Bidder): the type of FilterRequest.bidder.
package ad.bid.model;

public class Bidder {
}
