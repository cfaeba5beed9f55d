// Stand-in for the mediation SDK's settings callback (com.bytedance.msdk.api.TTSettingConfigCallback).
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
