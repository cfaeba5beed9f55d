package com.zennomex.cleanmaster;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zennomex.cleanmaster.daemon.work.WorkService;

/**
 * The application: hands its context to the helpers, sets up the keep-alive sync, then tells the
 * splash that it is ready.
 */
public class CleanMasterApp extends Application {
    /**
     * This must match the authority of the sync adapter that starts WatchDogService.
     */
    static final String WATCHDOG_AUTHORITY = "com.zennomex.cleanmaster.watchdog";

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static CleanMasterApp instance;
    public static boolean isAppReady;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // The helpers get the context before anything else in onCreate uses them.
        CleanMasterUtils.appContext = appContext;
        CleanMasterUtils.prefsName = getPackageName();
        // The preferences file is named after the package.
        CleanMasterUtils.prefs = getSharedPreferences(CleanMasterUtils.prefsName, Context.MODE_PRIVATE);
        CleanMasterUtils.mainHandler = new Handler(Looper.getMainLooper());
        AppUtils.appContext = appContext;
        AdManager.context = appContext;
        ContextHolder.instance.context = appContext;
        registerActivityLifecycleCallbacks(new HomeRedirectPolicy());
        ForegroundAppTracker.start();
        CleanMasterUtils.workServiceClass = WorkService.class;
        // The sync account (added once; later calls return false): each sync pass of the watchdog
        // authority starts WatchDogService. Android's shortest period is 15 minutes.
        Account account = new Account(getString(R.string.c1_account_label), "com.zennomex.cleanmaster.account");
        AccountManager.get(this).addAccountExplicitly(account, null, null);
        ContentResolver.setSyncAutomatically(account, WATCHDOG_AUTHORITY, true);
        // The period is given in seconds: 15 * 60 = 900.
        ContentResolver.addPeriodicSync(account, WATCHDOG_AUTHORITY, Bundle.EMPTY, 15 * 60);
        // This is set last, once every helper above has its context. ConfigEvent is kept as the
        // last event, so a sticky registration made later still gets it.
        isAppReady = true;
        EventBus.getInstance().post(new ConfigEvent());
    }
}
