package com.zennomex.cleanmaster;

import android.content.Context;

import java.io.File;

import ms.bd.c.h;

public final class FilesDirProvider extends RemoteStub.RemoteStubImpl {
    @Override
    public Object invoke(int who, long code, String data, Object extra) throws Throwable {
        Context context = ContextHolder.instance.context;
        File file = new File(context.getFilesDir(), (String) h.a(16777217, 0, 0, "7e7d7b", new byte[0]));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
