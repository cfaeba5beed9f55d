/*
 * Returns the screen density in dpi as a string, refreshing AdManager.densityDpi from the held
 * context when one exists and otherwise reusing the last stored value.
 */
package com.zennomex.cleanmaster;

import android.content.Context;

public final class DensityInfoProvider extends RemoteStub.RemoteStubImpl {
    @Override
    public Object invoke(int who, long code, String data, Object extra) throws Throwable {
        Context context = ContextHolder.instance.context;
        if (context != null) {
            try {
                AdManager.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            } catch (Throwable unused) {
            }
        }
        return EventParams.newBuilder("").append(AdManager.densityDpi).toString();
    }
}
