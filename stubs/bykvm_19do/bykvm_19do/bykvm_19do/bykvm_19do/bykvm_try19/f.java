// Stand-in for the ad-net SDK's TNC manager (obfuscated bykvm_try19.f): the state SdkUtils.initTnc fills, once.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19;

import android.content.Context;

public class f {
    public static final f instance = new f();

    public boolean kRQ;   // initialised
    public Context ILp;   // context
    public boolean fs;    // main process
    public e S17;         // config handler
    public int Br;        // probe cmd
    public long u6p;      // probe version

    public static f hf() {
        return instance;
    }
}
