// Stand-in for Pangle's native express ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd).
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void destroy();
}
