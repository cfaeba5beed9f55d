/*
 * A RemoteStub function returning the app's own versionCode from the package manager as a boxed
 * int. All of its arguments are ignored.
 */
package com.zennomex.cleanmaster;

import android.content.Context;

/**
 * 获取应用版本号。
 */
public final class VersionCodeFunction extends RemoteStub.RemoteStubImpl {

    @Override
    public Object invoke(int who, long code, String data, Object extra) throws Throwable {
        Context context = ContextHolder.instance.context;
        int versionCode;
        // Any failure in the lookup is swallowed and reported as -1 instead of being thrown.
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable ignored) {
            versionCode = -1;
        }
        return versionCode;
    }
}
