package com.zennomex.cleanmaster;

import android.content.Context;

import ms.bd.c.h;

public final class AppVersionProvider extends NativeCallbacks.RemoteStubImpl {
    @Override
    public Object a(int i, long j, String str, Object obj) throws Throwable {
        try {
            Context context = AppGlobals.app.context;
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable unused) {
            String decoded = (String) h.a(16777217, 0, 0L, "25a45a", new byte[]{42, 62});
            return "";
        }
    }
}
