package com.zennomex.cleanmaster;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityInfoProvider extends RemoteStub.RemoteStubImpl {
    @Override
    public Object invoke(int i, long j, String str, Object obj) throws Throwable {
        // If reading the density fails, the last cached value is still returned.
        Context context = ProcessConstants.instance.context;
        if (context != null) {
            try {
                new DisplayMetrics();
                AdManager.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            } catch (Throwable unused) {
            }
        }
        // Returns the dpi as text through the event builder.
        return EventParams.newBuilder("").append(AdManager.densityDpi).toString();
    }
}
