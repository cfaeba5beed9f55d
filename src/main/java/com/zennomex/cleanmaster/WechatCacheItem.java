package com.zennomex.cleanmaster;

/**
 * One row of the WeChat clean page: icon, title and description resources and the size in bytes.
 */
public class WechatCacheItem {
    public final int iconRes;
    public final int titleRes;
    public final int descRes;
    public final long size;

    public WechatCacheItem(int iconRes, int titleRes, int descRes, long size) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.size = size;
    }
}
