/*
 * Sync adapter whose only job is to start WatchDogService each time the system runs a sync for it.
 * The account, extras, authority and provider are all ignored, and syncResult is left untouched.
 */
package com.zennomex.cleanmaster;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.zennomex.cleanmaster.daemon.watch.WatchDogService;

public class WatchDogSyncAdapter extends AbstractThreadedSyncAdapter {

 public   Context context;

    public WatchDogSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.context=context;
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        // 启动监控服务
       CleanMasterUtils.startServiceCompat(context, WatchDogService.class);
    }
}
