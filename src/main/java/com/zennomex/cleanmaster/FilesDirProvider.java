package com.zennomex.cleanmaster;

import android.content.Context;

import java.io.File;

import ms.bd.c.h;

public final class FilesDirProvider extends NativeCallbacks.RemoteStubImpl {
    @Override
    public Object a(int i, long j, String str, Object obj) throws Throwable {
        Context context = AppGlobals.app.context;
        File file = new File(context.getFilesDir(), (String) h.a(16777217, 0, 0, "7e7d7b", new byte[0]));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
