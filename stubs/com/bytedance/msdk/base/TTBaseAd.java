// Stand-in for the mediation SDK's loaded ad (com.bytedance.msdk.base.TTBaseAd): its network and price.
package com.bytedance.msdk.base;

public class TTBaseAd {
    public int adNetworkPlatformId;
    public double cpm;

    public int getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }

    public double getCpm() {
        return cpm;
    }
}
