// Stand-in for the mediation SDK's base adapter configuration (com.bytedance.msdk.adapter.config.TTBaseAdapterConfiguration):
// keeps the theme parameters it is given.
package com.bytedance.msdk.adapter.config;

import java.util.Map;

public abstract class TTBaseAdapterConfiguration implements ITTAdapterConfiguration {
    public static final String TT_MSDK_THEME_STATUS = "tt_msdk_theme_status";

    public Map<String, Object> themeParams;

    @Override
    public void setThemeStatus(Map<String, Object> serverParams) {
        themeParams = serverParams;
    }
}
