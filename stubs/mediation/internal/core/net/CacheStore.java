// Stand-in for the mediation SDK's net-layer store (the TNC net depend): keeps the values handed to it in the
// "ttnet_tnc_config" preferences.
package mediation.internal.core.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19.b;

public class CacheStore implements b {
    public final Context context;

    public CacheStore(Context context) {
        this.context = context;
    }

    @Override
    public void a(Context context, Map<String, ?> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ttnet_tnc_config", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.apply();
    }
}
