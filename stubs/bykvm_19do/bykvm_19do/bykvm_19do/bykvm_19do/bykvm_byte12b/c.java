// Stand-in for the ad-net SDK's debug log (obfuscated bykvm_byte12b.c).
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_byte12b;

import android.util.Log;

public class c {
    public static void pNP(String tag, String msg) {
        Log.d(tag, msg);
    }
}
