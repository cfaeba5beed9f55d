// Stand-in for the ad-net SDK's config loading thread (obfuscated a$a): loads the stored TNC config, then asks for a refresh.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do;

import android.content.Context;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.a;

public class a$a extends Thread {
    public final Context context;

    public a$a(String name, Context context) {
        super(name);
        this.context = context;
    }

    @Override
    public void run() {
        a config = a.pNP(context);
        config.u6p();
        config.CGN(false);
    }
}
