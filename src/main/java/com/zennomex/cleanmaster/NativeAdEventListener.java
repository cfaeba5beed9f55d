/*
 * Receives exposure, click, error and status-change callbacks for a native ad; every handler is
 * empty, so these events are ignored.
 */
package com.zennomex.cleanmaster;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class NativeAdEventListener implements NativeADEventListener {
    @Override
    public void onADExposed() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADError(AdError adError) {
    }

    // 广告状态变化回调
    @Override
    public void onADStatusChanged() {
    }
    
}
