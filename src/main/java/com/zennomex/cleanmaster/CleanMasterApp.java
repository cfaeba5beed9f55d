package com.zennomex.cleanmaster;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The application: hands its context to the helpers, then tells the splash that it is ready.
 */
public class CleanMasterApp extends Application {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static CleanMasterApp instance;
    public static boolean isAppReady;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        CleanMasterUtils.appContext = appContext;
        CleanMasterUtils.prefsName = getPackageName();
        CleanMasterUtils.prefs = getSharedPreferences(CleanMasterUtils.prefsName, Context.MODE_PRIVATE);
        CleanMasterUtils.mainHandler = new Handler(Looper.getMainLooper());
        AppUtils.appContext = appContext;
        AdManager.context = appContext;
        ContextHolder.instance.context = appContext;
        registerActivityLifecycleCallbacks(new HomeRedirectPolicy());
        ForegroundAppTracker.start();
        isAppReady = true;
        EventBus.getDefault().post(new ConfigEvent());
    }
}
