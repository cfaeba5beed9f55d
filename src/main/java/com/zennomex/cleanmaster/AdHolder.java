/*
 * Wraps a loaded ad object with a numeric type tag so callers can release it without knowing its
 * concrete class. destroy2 dispatches on the tag: type 2 is released as a TTNativeExpressAd, and
 * type 1 as either a NativeExpressADView or a NativeUnifiedADData.
 */
package com.zennomex.cleanmaster;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public class AdHolder {
    public int adType;
    public Object adObject;
    public AdCallback callback;

    public AdHolder(int adType, Object adObject) {
        this.adType = adType;
        this.adObject = adObject;
    }

    /**
     * Any other adType, or an object that does not match the class expected for its tag, leaves
     * the ad untouched.
     */
    public void destroy2() {
        if (adType == 2) {
            destroyTT();
        } else if (adType == 1) {
            destroyYlh();
        }
    }


    private void destroyTT() {
        if (adObject instanceof TTNativeExpressAd) {
            TTNativeExpressAd ad = (TTNativeExpressAd) adObject;
            ad.destroy();
        }
    }

    private void destroyYlh() {
        if (adObject instanceof NativeExpressADView) {
            ((NativeExpressADView) adObject).destroy();
        } else if (adObject instanceof NativeUnifiedADData) {
            ((NativeUnifiedADData) adObject).destroy();
        }
    }
}
