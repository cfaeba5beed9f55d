// Stand-in for the mediation SDK's bid (ad.bid.model.BidItem): its type, price and network name.
package ad.bid.model;

public class BidItem {
    public int type;
    public double cpm;
    public String adnName;

    public int getType() {
        return type;
    }

    public double getCpm() {
        return cpm;
    }
}
