package com.zennomex.cleanmaster;

import java.util.Map;

/** A slot's rules, each per channel with a default entry (see AdConfigRepository). */
public class AdSlotConfig {
    /** Key of the default entry in each map (hidden string, as AdRecordUtil looks it up). */
    public static final String DEFAULT_KEY = DecodedStringCache.resolve("2b8LbithP28=");

    /** Key of the slot's show time and count: the slot id. */
    public String key;
    /**
     * Any of these maps is null when the slot's entry lacks that rule, so lookups must check.
     */
    public Map<String, Boolean> enabledMap;
    public Map<String, Double> minRunHoursMap;
    public Map<String, Float> intervalHoursMap;
    public Map<String, Integer> maxCountMap;
}
