// Stand-in for ByteDance's SDK monitor (com.bytedance.framwork.core.sdkmonitor.SDKMonitor): keeps and logs what is
// reported; nothing is sent.
package com.bytedance.framwork.core.sdkmonitor;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SDKMonitor {
    public interface IGetExtendParams {
        JSONObject getConfigUrlExtendParams(JSONObject originEventContent);

        Map<String, String> getHeaderExtendParams(JSONObject originEventContent);

        JSONObject getReportExtendParams(JSONObject originEventContent);
    }

    public final String appId;
    public final JSONObject header;
    public final IGetExtendParams extendParams;
    public final List<List<Object>> records = new ArrayList<>();

    public SDKMonitor(String appId, JSONObject header, IGetExtendParams extendParams) {
        this.appId = appId;
        this.header = header;
        this.extendParams = extendParams;
    }

    public synchronized void record(Object... values) {
        records.add(Arrays.asList(values));
        Log.d("SDKMonitor", appId + " " + Arrays.toString(values));
    }

    public void monitorEvent(String event, JSONObject category, JSONObject metric, JSONObject extra) {
        record("event", event, category, metric, extra);
    }

    public void monitorApiError(long time, long duration, String url, String ip, String traceCode, int status, JSONObject extra) {
        record("api_error", time, duration, url, ip, traceCode, status, extra);
    }

    public void monitorSLA(long time, long duration, String url, String ip, String traceCode, int status, JSONObject extra) {
        record("sla", time, duration, url, ip, traceCode, status, extra);
    }
}
