package com.zennomex.cleanmaster;

import android.content.Context;

import ms.bd.c.h;

public final class AppVersionProvider extends RemoteStub.RemoteStubImpl {
    @Override
    public Object invoke(int who, long code, String data, Object extra) throws Throwable {
        try {
            Context context = ContextHolder.instance.context;
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable unused) {
            String decoded = (String) h.a(16777217, 0, 0L, "25a45a", new byte[]{42, 62});
            return "";
        }
    }
}
