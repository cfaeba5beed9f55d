package com.zennomex.cleanmaster;

import android.content.Context;

/**
 * The app's context for the remote stub providers. ProcessConstants.instance and AppGlobals.app
 * are this same holder; CleanMasterApp sets context when the app starts.
 */
public class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();

    public Context context;
}
