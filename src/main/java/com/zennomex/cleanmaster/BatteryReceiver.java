package com.zennomex.cleanmaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Turns ACTION_BATTERY_CHANGED into a StatusEvent on the EventBus: the temperature in degrees
 * (the broadcast gives tenths) and the count of running third-party apps that warm the phone.
 */
public class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        StatusEvent event = new StatusEvent();
        // Integer division drops the fraction, so 387 tenths gives 38 degrees. A missing extra
        // gives 0.
        event.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
        // The apps are counted again on every broadcast.
        event.count = ScanTask.runningApps(context).size();
        EventBus.getInstance().post(event);
    }
}
