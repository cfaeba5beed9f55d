/*
 * Mutable stats record for one ad id. The constructor fills id, level, count and timestamp, and
 * enabled starts false.
 */
package com.zennomex.cleanmaster;

public class AdStat {
    public int id;
    public int level;
    public int count;
    public long timestamp;
    public boolean enabled;

    public AdStat(int id, int level, int count, long timestamp) {
        this.id = id;
        this.level = level;
        this.count = count;
        this.timestamp = timestamp;
    }
}
