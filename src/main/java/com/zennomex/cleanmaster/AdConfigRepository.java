package com.zennomex.cleanmaster;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The slots' rules, read once from assets/ad_config.json: slot id -> {"enable", "min_run_hours",
 * "interval_hours", "max_count"}, each a map of channel -> value with a default entry.
 */
public class AdConfigRepository {
    public static final String FILE = "ad_config.json";
    public static Map<Integer, AdSlotConfig> configs;

    public static synchronized AdSlotConfig getConfig(int slotId) {
        // Loaded on the first lookup; synchronized so two threads do not both parse the file.
        if (configs == null) {
            configs = load();
        }
        return configs.get(slotId);
    }

    public static Map<Integer, AdSlotConfig> load() {
        Map<Integer, AdSlotConfig> map = new HashMap<>();
        // AdManager.context must be set before the first getConfig call.
        try (InputStream in = AdManager.context.getAssets().open(FILE)) {
            JSONObject root = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> it = root.keys(); it.hasNext(); ) {
                String id = it.next();
                JSONObject slot = root.getJSONObject(id);
                AdSlotConfig config = new AdSlotConfig();
                config.key = id;
                // A rule missing from the file gives a null map, not an empty one.
                config.enabledMap = read(slot.optJSONObject("enable"), v -> (Boolean) v);
                config.minRunHoursMap = read(slot.optJSONObject("min_run_hours"), v -> ((Number) v).doubleValue());
                config.intervalHoursMap = read(slot.optJSONObject("interval_hours"), v -> ((Number) v).floatValue());
                config.maxCountMap = read(slot.optJSONObject("max_count"), v -> ((Number) v).intValue());
                // Slot ids are string keys in the file; a non-numeric key throws and ends the
                // loop, keeping the slots read so far.
                map.put(Integer.parseInt(id), config);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static <T> Map<String, T> read(JSONObject json, java.util.function.Function<Object, T> value) throws Exception {
        // A null result lets callers tell a missing rule from an empty one.
        if (json == null) {
            return null;
        }
        Map<String, T> map = new HashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String channel = it.next();
            // Each value must fit the cast; a value of another type throws and stops the loading.
            map.put(channel, value.apply(json.get(channel)));
        }
        return map;
    }
}
