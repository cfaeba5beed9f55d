// Stand-in for the ad-net SDK's error log (obfuscated bykvm_if122.r).
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_if122;

import android.util.Log;

import java.util.Locale;

public class r {
    public static void kRQ(Throwable throwable, String format, Object... args) {
        Log.e("AdNet", String.format(Locale.US, format, args), throwable);
    }
}
