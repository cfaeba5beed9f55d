// Stand-in for the ad-net SDK's TNC app config (obfuscated bykvm_19do...a): loads the locally stored TNC config; the
// TNC server can't be had, so a refresh brings nothing.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do;

import android.content.Context;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_byte12b.c;

public class a {
    public static a instance;

    public final Context context;
    public String config;

    public a(Context context) {
        this.context = context;
    }

    public static synchronized a pNP(Context context) {
        if (instance == null) {
            instance = new a(context);
        }
        return instance;
    }

    /** Loads the config saved by SdkUtils.saveTncConfig (through the net depend, into "ttnet_tnc_config"). */
    public void u6p() {
        config = context.getSharedPreferences("ttnet_tnc_config", Context.MODE_PRIVATE).getString("tnc_config", null);
    }

    /** Refreshes the config from the TNC server: there is none here, so it is only logged. */
    public void CGN(boolean force) {
        c.pNP("AppConfig", "refresh tnc config, force: " + force + ", no tnc server");
    }
}
