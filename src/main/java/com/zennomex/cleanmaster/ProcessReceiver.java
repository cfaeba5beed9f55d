package com.zennomex.cleanmaster;

import android.content.BroadcastReceiver;

/** Base of the receiver that SdkUtils.processClass names. */
public abstract class ProcessReceiver extends BroadcastReceiver {
}
