/*
 * No-op NativeADEventListener: exposure, click, error and status-change events are received and
 * discarded, letting bindAd register a listener without reacting to events.
 */
package com.zennomex.cleanmaster;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class NativeAdEventAdapter implements NativeADEventListener {

    @Override
    public void onADExposed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADError(AdError error) {

    }

    @Override
    public void onADStatusChanged() {

    }
}
