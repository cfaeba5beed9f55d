package com.zennomex.cleanmaster;

import android.content.Context;

/**
 * The app's context for the remote stub providers; CleanMasterApp sets it when the app starts.
 */
public class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();

    /**
     * This stays null until CleanMasterApp.onCreate has run.
     */
    public Context context;
}
