package com.zennomex.cleanmaster;

import android.app.Service;

/** Base of the service that SdkUtils.tncClass names. */
public abstract class TncService extends Service {
}
