// Stand-in for Pangle's ad manager (com.bytedance.sdk.openadsdk.TTAdManager): makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
