package com.zennomex.cleanmaster;

import android.app.Service;

/** Base of the service that SdkUtils.serviceClass names. */
public abstract class ProbeService extends Service {
}
