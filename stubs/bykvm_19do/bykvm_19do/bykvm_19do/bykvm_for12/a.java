// Stand-in for the ad-net SDK's context holder (obfuscated bykvm_for12.a): the mediation SDK's app context.
package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_for12;

import android.content.Context;

import mediation.internal.core.config.AppContext;

public class a {
    public static Context tO() {
        return AppContext.getContext();
    }
}
