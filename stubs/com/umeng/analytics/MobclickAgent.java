// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): events are only logged and
// kept in memory, nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** Ids of the events reported so far, oldest first. */
    public static final List<String> events = new ArrayList<>();

    public static synchronized void onEvent(Context context, String eventId, String label) {
        events.add(eventId);
        Log.d("MobclickAgent", eventId + " " + label);
    }

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> map) {
        events.add(eventId);
        Log.d("MobclickAgent", eventId + " " + map);
    }
}
