/*
 * Empty SDKMonitor.IGetExtendParams hook. Every method returns null, so the monitor gets no extra
 * config-url params, headers or report params; SdkMonitorManager passes it to initMonitor.
 */
package com.zennomex.cleanmaster;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;

import java.util.Map;

import org.json.JSONObject;

public class ExtendParamsProvider implements SDKMonitor.IGetExtendParams {@Override
public JSONObject getConfigUrlExtendParams(JSONObject originEventContent) {
    return null;
}

    @Override
    public Map<String, String> getHeaderExtendParams(JSONObject originEventContent) {
        return null;
    }

    @Override
    public JSONObject getReportExtendParams(JSONObject originEventContent) {
        return null;
    }}
