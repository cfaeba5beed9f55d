// Stand-in for the mediation SDK's adapter configuration (com.bytedance.msdk.adapter.config.ITTAdapterConfiguration).
package com.bytedance.msdk.adapter.config;

import java.util.Map;

public interface ITTAdapterConfiguration {
    void setThemeStatus(Map<String, Object> serverParams);
}
