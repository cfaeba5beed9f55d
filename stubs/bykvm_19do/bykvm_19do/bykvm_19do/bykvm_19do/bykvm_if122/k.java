// Stand-in for the ad-net SDK's network response (obfuscated bykvm_if122.k).
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122;

import java.util.Map;

public class k {
    public final int kRQ;                 // status code
    public final byte[] pNP;              // data
    public final Map<String, String> ILp; // headers
    public final long S17;                // network time

    public k(int statusCode, byte[] data, Map<String, String> headers, long networkTimeMs) {
        this.kRQ = statusCode;
        this.pNP = data;
        this.ILp = headers;
        this.S17 = networkTimeMs;
    }
}
