// Stand-in for the ad-net SDK's net depend (obfuscated bykvm_try19.b): where the TNC code saves its values.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19;

import android.content.Context;

import java.util.Map;

public interface b {
    void a(Context context, Map<String, ?> values);
}
