package com.zennomex.cleanmaster;

import android.os.AsyncTask;

/**
 * Start-up work off the main thread: the device id the ad records need is worked out once.
 */
public class WarmupTask extends AsyncTask<Void, Void, Void> {
    @Override
    public Void doInBackground(Void... voids) {
        AdRecordUtil.getDeviceId();
        return null;
    }
}
