package com.zennomex.cleanmaster;

import android.content.Context;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.util.ArrayList;
import java.util.List;

import ms.bd.c.h;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of the monitoring SDK from ByteDance
 * This class handles initialization and configuration of the monitoring SDK
 */
public final class SdkMonitorManager extends BaseMonitor {

    public SDKMonitor monitor;

    /**
     * Initializes the monitoring SDK from JSON configuration
     *
     * @param config JSON string containing SDK configuration
     * @return true if initialization successful, false otherwise
     */
    @Override
    public boolean initFromJson(String config) {
        // Parse sdk config json
        Context context = ContextHolder.instance.context;
        String appId = null;
        JSONObject configJson = null;

        try {
            configJson = new JSONObject(config);
        } catch (JSONException e) {
            h.a(16777217, 0, 0L, "", new byte[]{});
        }

        if (configJson == null) {
            return false;
        }

        try {
            appId = configJson.getString(
                    (String) h.a(16777217, 0, 0L, "", new byte[]{}));
            configJson.getString(
                    (String) h.a(16777217, 0, 0L, "", new byte[]{}));

            List<String> configUrlList = new ArrayList<>();
            List<String> reportUrlList = new ArrayList<>();

            JSONArray configJsonArray = configJson.getJSONArray(
                    (String) h.a(16777217, 0, 0L, "", new byte[]{}));
            JSONArray urlJsonArray = configJson.getJSONArray(
                    (String) h.a(16777217, 0, 0L, "", new byte[]{}));

            for (int i = 0; i < configJsonArray.length(); i++) {
                configUrlList.add(configJsonArray.getString(i));
            }
            for (int i = 0; i < urlJsonArray.length(); i++) {
                reportUrlList.add(urlJsonArray.getString(i));
            }

            if (configUrlList.size() <= 0 || reportUrlList.size() <= 0) {
                return false;
            }

            SDKMonitorUtils.setConfigUrl(appId, configUrlList);
            SDKMonitorUtils.setDefaultReportUrl(appId, reportUrlList);
        } catch (JSONException e) {
            h.a(16777217, 0, 0L, "", new byte[]{});
            return false;
        }

        configJson.remove((String) h.a(16777217, 0, 0L, "", new byte[]{}));
        configJson.remove((String) h.a(16777217, 0, 0L, "", new byte[]{}));
        SDKMonitorUtils.initMonitor(context, appId, configJson, new ExtendParamsProvider());
        monitor = SDKMonitorUtils.getInstance(appId);
        return true;
    }

    /**
     * Reports API error to monitoring system
     *
     * @param startTime       API start time
     * @param cost            Cost time
     * @param serviceName     Service name
     * @param apiName         API name
     * @param requestId       Request ID
     * @param code            Error code
     * @param customCategorys Custom categories
     */
    @Override
    public void reportError(long startTime, long cost, String serviceName, String apiName,
                            String requestId, int code, final JSONObject customCategorys) {
        if (monitor == null) {
            return;
        }

        monitor.monitorApiError(startTime, cost, serviceName, apiName, requestId,
                code, customCategorys);
    }

    /**
     * Reports event to monitoring system
     *
     * @param event           Event name
     * @param categoryInfo    Category information
     * @param metric          Metric information
     * @param customCategorys Custom categories
     */
    @Override
    public void reportEvent(String event, final JSONObject categoryInfo,
                            final JSONObject metric, final JSONObject customCategorys) {
        if (monitor == null) {
            return;
        }

        if (categoryInfo.length() > 0 || metric.length() > 0) {
            monitor.monitorEvent(event, categoryInfo, metric, customCategorys);
        }
    }

    /**
     * Reports SLA metrics to monitoring system
     *
     * @param startTime        Start time
     * @param cost             Cost time
     * @param serviceName      Service name
     * @param apiName          API name
     * @param requestId        Request ID
     * @param code             Status code
     * @param customCategorys  Custom categories
     */
    @Override
    public void reportSla(long startTime, long cost, String serviceName, String apiName,
                          String requestId, int code, final JSONObject customCategorys) {
        if (monitor == null) {
            return;
        }

        monitor.monitorSLA(startTime, cost, serviceName, apiName, requestId, code,
                customCategorys);
    }
}
