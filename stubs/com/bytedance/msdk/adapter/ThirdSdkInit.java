// Stand-in for the mediation SDK's third-party SDK starter (com.bytedance.msdk.adapter.ThirdSdkInit):
// Unity Ads is not in this build, so there is nothing to start.
package com.bytedance.msdk.adapter;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.Logger;

public class ThirdSdkInit {
    public static void initUnitySDK(Activity activity) {
        Logger.e("TTMediationSDK", "unity sdk not present, not initialised");
    }
}
