package com.zennomex.cleanmaster;

/**
 * The page side of WechatCacheSizeTask. The task reaches the page through
 * WechatCleanActivity.CacheScanListener.owner, so no method is declared here.
 */
public interface CacheScanCallback {
}
