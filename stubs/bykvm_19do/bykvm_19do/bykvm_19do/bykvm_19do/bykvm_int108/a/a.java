// Stand-in for the ad-net SDK's cache entry (obfuscated bykvm_int108.a.a).
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_int108.a;

import java.io.Serializable;
import java.util.Map;

public class a implements Serializable {
    public byte[] pNP;              // data
    public int kRQ;                 // status code
    public String ILp;              // etag
    public long tO;                 // soft expiry
    public long u6p;                // final expiry
    public long S17;                // server date
    public long Br;                 // last modified
    public Map<String, String> bX5; // headers
    public long CGN;                // network time
}
