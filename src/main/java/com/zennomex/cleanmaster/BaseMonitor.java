package com.zennomex.cleanmaster;

import org.json.JSONObject;

/** A monitoring backend: set up from a JSON config, then reports errors, events and SLA figures. */
public abstract class BaseMonitor {
    /**
     * Returns whether the backend accepted the config.
     */
    public abstract boolean initFromJson(String config);

    /**
     * Takes the same arguments as reportSla, for a call that failed.
     */
    public abstract void reportError(long startTime, long cost, String serviceName, String apiName,
                                     String requestId, int code, JSONObject customCategorys);

    public abstract void reportEvent(String event, JSONObject categoryInfo, JSONObject metric, JSONObject customCategorys);

    public abstract void reportSla(long startTime, long cost, String serviceName, String apiName,
                                   String requestId, int code, JSONObject customCategorys);
}
