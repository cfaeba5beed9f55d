package com.zennomex.cleanmaster;

/**
 * The app's functions. Callers switch on ordinal values, so the order of the first nine is fixed.
 * The last six name the same functions on the result pages (by their ad ids and animations).
 */
public enum ResultType {
    JUNK_CLEAN,
    PHONE_BOOSTER,
    WECHAT_CLEAN,
    /**
     * Keeps its place so the later ordinals stay as callers expect.
     */
    RESERVED,
    SHORT_VIDEO_CLEAN,
    BATTERY,
    COOL_DOWN,
    NETWORK_ACCELERATION,
    UNINSTALL,
    CLEAN_EXPERT,
    SPEED_UP,
    CLOSE_TO_COMPLETE,
    BT_COULING,
    VIRUS_KILLING,
    XCLEAN
}
